// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

/**
 * post returns nothing here; Forge's post returns whether the event was cancelled.
 */
public interface IEventBus { void register(Object target); <T extends Event> void addListener(java.util.function.Consumer<T> consumer); void post(Event event); }
