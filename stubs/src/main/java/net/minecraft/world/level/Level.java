// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public abstract class Level implements BlockGetter {
  public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
  protected final Map<BlockPos, BlockState> states = new HashMap<>();
  protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  protected long gameTime;
  private final ResourceKey<Level> dim;
  protected Level(ResourceKey<Level> dim) { this.dim = dim; }
  public abstract RegistryAccess m_9598_();
  public abstract RecipeManager m_7465_();
  public abstract List<? extends Player> m_6907_();
  public ResourceKey<Level> m_46472_() { return dim; }
  public long m_46467_() { return gameTime; }
  public int m_141937_() { return -64; }
  public int m_141928_() { return 384; }
  public boolean m_46805_(BlockPos p) { return p.m_123342_() >= m_141937_() && p.m_123342_() < m_141937_() + m_141928_(); }
  /**
   * Unset positions, even outside the height range, give air's default state; Minecraft gives void
   * air outside the range.
   */
  public BlockState m_8055_(BlockPos p) { return states.getOrDefault(p, Blocks.f_50016_.m_49966_()); }
  public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
  /**
   * Ignores flags and triggers no neighbor updates, place or remove callbacks or client sync,
   * unlike Minecraft.
   */
  public boolean m_7731_(BlockPos p, BlockState s, int flags) {
    BlockState old = m_8055_(p); BlockEntity e = blockEntities.get(p);
    if (!m_46805_(p) || old.equals(s)) return false;
    states.put(p, s);
    if (e != null && old.m_60734_() == s.m_60734_()) e.m_155250_(s);
    else { m_46747_(p); if (s.m_60734_() instanceof EntityBlock b && (e = b.m_142194_(p, s)) != null) m_151523_(e); }
    return true;
  }
  public void m_151523_(BlockEntity e) { e.m_142339_(this); blockEntities.put(e.m_58899_(), e); }
  public void m_46747_(BlockPos p) { blockEntities.remove(p); }
}
