// Stand-in for Minecraft 1.20.1's NonNullList.
package net.minecraft.core;
import java.util.*;
public class NonNullList<E> extends ArrayList<E> {
  public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }
  /**
   * Ignores fill and stays growable, unlike Minecraft's.
   */
  @SafeVarargs public static <E> NonNullList<E> m_122783_(E fill, E... values) { NonNullList<E> l = new NonNullList<>(); Collections.addAll(l, values); return l; }
  public boolean add(E v) { return super.add(Objects.requireNonNull(v)); }
}
