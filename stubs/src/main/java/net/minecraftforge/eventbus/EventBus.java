// Stand-in for Forge's EventBus: calls @SubscribeEvent methods and the consumers an event fits (a misfit fails its lambda's hidden cast, atop post).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private final List<Consumer<Event>> listeners = new ArrayList<>();

  public void register(Object target) {
    boolean isClass = target instanceof Class<?>;
    for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods())
      if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) listeners.add(e -> {
        if (m.getParameterTypes()[0].isInstance(e)) try { m.invoke(isClass ? null : target, e); }
        catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
        catch (IllegalAccessException x) { throw new IllegalStateException(x); }
      });
  }

  @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add((Consumer<Event>) consumer); }

  /**
   * Forge's post reports cancellation and orders listeners by priority; this one does neither.
   */
  public void post(Event event) {
    for (Consumer<Event> l : List.copyOf(listeners)) try { l.accept(event); }
    catch (ClassCastException x) { if (x.getStackTrace().length == 0 || !x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x; }
  }
}
