// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
public record BlockState(Block m_60734_, Map<Property<?>, Comparable<?>> values) {
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> p) { if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p); return (T) values.get(p); }
  /**
   * Each call builds a new record compared by value, whereas Minecraft returns a shared,
   * precomputed state.
   */
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
    if (!values.containsKey(p) || !p.m_6908_().contains(v)) throw new IllegalArgumentException("Bad " + p + "=" + v);
    Map<Property<?>, Comparable<?>> copy = new HashMap<>(values); copy.put(p, v);
    return new BlockState(m_60734_, copy);
  }
}
