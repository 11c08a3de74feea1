// Stand-in for Minecraft 1.20.1's PoseStack.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public class PoseStack {
private final java.util.ArrayDeque<Pose> s=new java.util.ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f(),new Matrix3f())));
public Pose m_85850_(){return s.getLast();}public void m_252880_(float x,float y,float z){m_85850_().pose.translate(x,y,z);}
/**
 * Normals are scaled by 1/x, 1/y, 1/z here, while Minecraft keeps them unchanged for equal
 * positive factors.
 */
public void m_85841_(float x,float y,float z){m_85850_().pose.scale(x,y,z);if(x*y*z!=0)m_85850_().normal.scale(1/x,1/y,1/z);}
public void m_252781_(Quaternionf q){m_85850_().pose.rotate(q);m_85850_().normal.rotate(q);}
public void m_85836_(){s.add(new Pose(new Matrix4f(m_85850_().pose),new Matrix3f(m_85850_().normal)));}
public void m_85849_(){if(s.size()<2)throw new IllegalStateException();s.removeLast();}
public void m_166856_(){m_85850_().pose.identity();m_85850_().normal.identity();}
public record Pose(Matrix4f pose,Matrix3f normal){public Matrix4f m_252922_(){return pose;}public Matrix3f m_252943_(){return normal;}}}
