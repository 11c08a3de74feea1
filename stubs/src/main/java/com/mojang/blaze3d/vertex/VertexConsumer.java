// Stand-in for Minecraft 1.20.1's VertexConsumer.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {
VertexConsumer m_252986_(org.joml.Matrix4f m,float x,float y,float z);VertexConsumer m_6122_(int r,int g,int b,int a);
VertexConsumer m_7421_(float u,float v);VertexConsumer m_86008_(int overlay);VertexConsumer m_85969_(int light);
VertexConsumer m_252939_(org.joml.Matrix3f m,float x,float y,float z);void m_5752_();}
