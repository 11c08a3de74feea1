// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;
/**
 * Context carries nothing here.
 */
public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity>{BlockEntityRenderer<T> m_173570_(Context c);class Context{}}
