// Stand-in for Forge's ITagManager: a registry's tags.
package net.minecraftforge.registries.tags;

public interface ITagManager<V> {
  net.minecraft.tags.TagKey<V> createTagKey(net.minecraft.resources.ResourceLocation location);
  ITag<V> getTag(net.minecraft.tags.TagKey<V> key);
}
