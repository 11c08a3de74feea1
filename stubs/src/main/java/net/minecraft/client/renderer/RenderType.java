// Stand-in for Minecraft 1.20.1's RenderType.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
/**
 * Only a name: no shader or format.
 */
public record RenderType(String name) {
private static final RenderType SOLID=new RenderType("solid");
private static final java.util.Map<ResourceLocation,RenderType> ES=new java.util.HashMap<>();public static RenderType m_110451_(){return SOLID;}
public static RenderType m_110446_(ResourceLocation t){return ES.computeIfAbsent(t,k->new RenderType("entity_solid["+k+"]"));}}
