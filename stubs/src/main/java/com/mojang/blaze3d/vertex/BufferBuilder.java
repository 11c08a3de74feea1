// Stand-in for Minecraft 1.20.1's BufferBuilder: vertices {x,y,z,u,v,r,g,b,a,light}.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public class BufferBuilder implements VertexConsumer {
public final java.util.List<float[]> vertices=new java.util.ArrayList<>();private final float[] c=new float[10];private boolean on;
public BufferBuilder(int size){}public void m_166779_(VertexFormat.Mode m,VertexFormat f){on=true;vertices.clear();}
public boolean m_85732_(){return on;}private VertexConsumer set(int at,float...v){System.arraycopy(v,0,c,at,v.length);return this;}
public VertexConsumer m_252986_(Matrix4f m,float x,float y,float z){var v=m.transformPosition(x,y,z,new Vector3f());return set(0,v.x,v.y,v.z);}
public VertexConsumer m_7421_(float u,float v){return set(3,u,v);}
public VertexConsumer m_6122_(int r,int g,int b,int a){return set(5,r/255F,g/255F,b/255F,a/255F);}
/**
 * Overlay here and the normal below are dropped, while Minecraft writes both into the vertex data.
 */
public VertexConsumer m_85969_(int l){return set(9,l);}public VertexConsumer m_86008_(int o){return this;}
public VertexConsumer m_252939_(Matrix3f m,float x,float y,float z){return this;}
public void m_5752_(){vertices.add(c.clone());}public int end(){on=false;return vertices.size();}}
