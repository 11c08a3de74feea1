// Stand-in for Forge's RegistryObject: filled in when RegisterEvent registers its entry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements java.util.function.Supplier<T> {
  private final ResourceLocation id;
  T value;
  RegistryObject(ResourceLocation id) { this.id = id; }
  public T get() { return java.util.Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
  public ResourceLocation getId() { return id; }
}
