// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
/**
 * m_6596_ does nothing here, while Minecraft's marks the level's chunk as changed.
 */
public class BlockEntity {
  private final BlockEntityType<?> type; protected final BlockPos f_58858_; private BlockState state; protected Level f_58857_;
  public BlockEntity(BlockEntityType<?> type, BlockPos p, BlockState s) { this.type = type; f_58858_ = p; state = s; }
  public Level m_58904_() { return f_58857_; }
  public void m_142339_(Level l) { f_58857_ = l; }
  public BlockPos m_58899_() { return f_58858_; }
  public BlockState m_58900_() { return state; }
  public void m_155250_(BlockState s) { state = s; }
  public BlockEntityType<?> m_58903_() { return type; }
  public void m_6596_() {}
}
