// Stand-in for Minecraft 1.20.1's Registry.
package net.minecraft.core;
import java.util.stream.*;
import net.minecraft.resources.*;
public interface Registry<T> extends Iterable<T> {
  ResourceKey<? extends Registry<T>> m_123023_();
  default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }
  static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) { ((MappedRegistry<V>) registry).register(id, value); return value; }
}
