// Stand-in for Forge's ITag: one tag's entries.
package net.minecraftforge.registries.tags;

public interface ITag<V> { boolean contains(V value); java.util.stream.Stream<V> stream(); }
