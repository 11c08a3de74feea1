// Stand-in for Minecraft 1.20.1's RegistryAccess.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceKey;
public interface RegistryAccess {
  <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key);
  default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); }
  interface Frozen extends RegistryAccess {}
  record ImmutableRegistryAccess(List<? extends Registry<?>> list) implements Frozen {
    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) { return list.stream().filter(r -> r.m_123023_().equals(key)).map(r -> (Registry<E>) r).findFirst(); }
  }
}
