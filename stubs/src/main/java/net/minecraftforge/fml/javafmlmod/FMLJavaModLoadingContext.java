// Stand-in for Forge's FMLJavaModLoadingContext: the loading mod's context (set by the host) with its MOD bus.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
  private static FMLJavaModLoadingContext active;
  private final net.minecraftforge.eventbus.api.IEventBus bus = new net.minecraftforge.eventbus.EventBus();
  public static FMLJavaModLoadingContext get() { return active; }
  public static void setActive(FMLJavaModLoadingContext context) { active = context; }
  public net.minecraftforge.eventbus.api.IEventBus getModEventBus() { return bus; }
}
