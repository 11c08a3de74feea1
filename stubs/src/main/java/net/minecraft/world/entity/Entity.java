// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
/**
 * m_6034_ only stores the coordinates here, while Minecraft's also moves the bounding box.
 */
public abstract class Entity {
  protected UUID f_19820_ = UUID.randomUUID();
  private final Level level; private double x, y, z; private float yRot;
  protected Entity(Level level) { this.level = level; }
  public UUID m_20148_() { return f_19820_; }
  public Level m_9236_() { return level; }
  public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public float m_146908_() { return yRot; }
  public void m_146922_(float yRot) { this.yRot = yRot; }
  public Direction m_6350_() { return Direction.m_122364_(yRot); }
}
