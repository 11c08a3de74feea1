// Stand-in for Minecraft 1.20.1's MappedRegistry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class MappedRegistry<T> implements Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
  /**
   * Never frozen here; only a duplicate id makes registration throw.
   */
  void register(ResourceLocation id, T value) { if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id); }
  public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
  public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
