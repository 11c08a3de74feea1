// Stand-in for Minecraft 1.20.1's Component.
package net.minecraft.network.chat;
import java.util.List;
public interface Component {
  Style m_7383_();
  List<Component> m_7360_();
  String contents();
  default String getString() { StringBuilder b = new StringBuilder(contents()); for (Component c : m_7360_()) b.append(c.getString()); return b.toString(); }
  static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
  static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
  static MutableComponent m_237119_() { return m_237113_(""); }
}
