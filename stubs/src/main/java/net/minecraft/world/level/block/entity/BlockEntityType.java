// Stand-in for Minecraft 1.20.1's BlockEntityType.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntityType<T extends BlockEntity> {
  private final BlockEntitySupplier<? extends T> factory;
  BlockEntityType(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }
  public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos p, BlockState s); }
  public record Builder<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory) {
    /**
     * The blocks are dropped here; Minecraft's builder keeps them as the blocks the type is valid
     * for.
     */
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... blocks) { return new Builder<>(f); }
    public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(factory); }
  }
}
