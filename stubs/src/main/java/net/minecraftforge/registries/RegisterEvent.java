// Stand-in for Forge's RegisterEvent: fired on the mod buses once per registry.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
  private final IForgeRegistry<?> registry;
  public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
  public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
