// Stand-in for Minecraft 1.20.1's HoverEvent.
package net.minecraft.network.chat;
public record HoverEvent(Action<?> m_130820_, Object value) {
  public static final class Action<T> { public static final Action<Component> f_130831_ = new Action<>(); }
}
