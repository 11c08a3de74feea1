// Stand-in for Minecraft 1.20.1's RenderSystem: state kept for read-back, no GPU.
package com.mojang.blaze3d.systems;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.ShaderInstance;
import org.joml.Matrix4f;
public final class RenderSystem {
private static Matrix4f proj=new Matrix4f();private static VertexSorting sort;private static ShaderInstance shader;
private static final PoseStack stack=new PoseStack();private static final float[] color={1,1,1,1};private static final int[] tex=new int[12];
public static Matrix4f getProjectionMatrix(){return proj;}public static VertexSorting getVertexSorting(){return sort;}
public static void setProjectionMatrix(Matrix4f m,VertexSorting s){proj=new Matrix4f(m);sort=s;}
public static PoseStack getModelViewStack(){return stack;}
public static void setShaderColor(float r,float g,float b,float a){color[0]=r;color[1]=g;color[2]=b;color[3]=a;}
public static float[] getShaderColor(){return color;}public static ShaderInstance getShader(){return shader;}
public static void setShader(java.util.function.Supplier<ShaderInstance> s){shader=s.get();}
public static int getShaderTexture(int unit){return tex[unit];}public static void setShaderTexture(int unit,int id){tex[unit]=id;}
/**
 * These bodies are empty here, whereas Minecraft's versions change GL state, so blend, depth and
 * cull settings are neither applied nor kept for read-back.
 */
public static void applyModelViewMatrix(){}public static void enableBlend(){}public static void defaultBlendFunc(){}
public static void enableDepthTest(){}public static void disableDepthTest(){}public static void enableCull(){}public static void disableCull(){}}
