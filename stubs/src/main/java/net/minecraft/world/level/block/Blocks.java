// Stand-in for Minecraft 1.20.1's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockBehaviour;
public final class Blocks {
  public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
}
