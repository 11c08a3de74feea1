// Stand-in for Minecraft 1.20.1's GameRenderer.
package net.minecraft.client.renderer;
public class GameRenderer{private static final ShaderInstance P=new ShaderInstance();public static ShaderInstance m_172817_(){return P;}}
