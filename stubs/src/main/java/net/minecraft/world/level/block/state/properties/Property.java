// Stand-in for Minecraft 1.20.1's Property.
package net.minecraft.world.level.block.state.properties;
import java.util.Collection;
/**
 * Equality is by identity here, whereas Minecraft's properties compare by name and allowed values.
 */
public abstract class Property<T extends Comparable<T>> {
  private final String name; private final Collection<T> values;
  protected Property(String name, Collection<T> values) { this.name = name; this.values = values; }
  public Collection<T> m_6908_() { return values; }
  public String toString() { return name; }
}
