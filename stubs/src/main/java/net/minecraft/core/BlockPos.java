// Stand-in for Minecraft 1.20.1's BlockPos.
package net.minecraft.core;
public class BlockPos extends Vec3i {
  public BlockPos(int x, int y, int z) { super(x, y, z); }
  /**
   * A zero offset still makes a new BlockPos.
   */
  public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
  public BlockPos m_121955_(Vec3i v) { return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
  public BlockPos m_175288_(int y) { return new BlockPos(m_123341_(), y, m_123343_()); }
  public BlockPos m_121945_(Direction d) { return m_121955_(d.normal); }
}
