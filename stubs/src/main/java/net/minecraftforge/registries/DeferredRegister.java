// Stand-in for Forge's DeferredRegister: entries created and registered on their registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T> {
  private final IForgeRegistry<T> registry;
  private final String modid;
  private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

  /**
   * There is no check for late calls here; Forge throws once its RegisterEvent has fired.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>(new net.minecraft.resources.ResourceLocation(modid, name));
    entries.put(object, supplier);
    return object;
  }

  public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.addListener(this::onRegister); }

  @SuppressWarnings("unchecked")
  private void onRegister(RegisterEvent event) {
    if (event.getForgeRegistry() == registry) entries.forEach((object, supplier) -> {
      T value = supplier.get();
      registry.register(object.getId(), value);
      ((RegistryObject<T>) object).value = value;
    });
  }
}
