// Stand-in for Minecraft 1.20.1's BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;
/**
 * Lacks Minecraft's view-distance and off-screen defaults.
 */
public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity>{void m_6922_(T e,float tick,com.mojang.blaze3d.vertex.PoseStack pose,net.minecraft.client.renderer.MultiBufferSource buffers,int light,int overlay);}
