// Stand-in for Minecraft 1.20.1's Tesselator: end() adds the vertex count to drawn.
package com.mojang.blaze3d.vertex;
public class Tesselator {
private static final Tesselator I=new Tesselator();private final BufferBuilder b=new BufferBuilder(0);public int drawn;
public static Tesselator m_85913_(){return I;}public BufferBuilder m_85915_(){return b;}public void m_85914_(){drawn+=b.end();}}
