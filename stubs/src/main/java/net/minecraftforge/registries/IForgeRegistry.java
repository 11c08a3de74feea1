// Stand-in for Forge's IForgeRegistry: ids to entries, with tags.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
  void register(ResourceLocation key, V value);
  boolean containsKey(ResourceLocation key);
  V getValue(ResourceLocation key);
  ResourceLocation getKey(V value);
  java.util.Collection<V> getValues();
  net.minecraftforge.registries.tags.ITagManager<V> tags();
}
