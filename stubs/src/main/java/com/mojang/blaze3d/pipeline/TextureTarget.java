// Stand-in for Minecraft 1.20.1's TextureTarget: texture ids count up; -1 once destroyed.
package com.mojang.blaze3d.pipeline;
public class TextureTarget {
private static int next=1;private int id=next++;public TextureTarget(int w,int h,boolean depth,boolean mac){}
public void m_83936_(int mode){}public void m_83931_(float r,float g,float b,float a){}public void m_83954_(boolean mac){}
public void m_83947_(boolean viewport){if(id<0)throw new IllegalStateException();}public int m_83975_(){return id;}public void m_83930_(){id=-1;}}
