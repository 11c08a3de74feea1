// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
public class MutableComponent implements Component {
  private final String text, key;
  private final List<Component> siblings = new ArrayList<>();
  private Style style = Style.f_131099_;
  MutableComponent(String text, String key) { this.text = text; this.key = key; }
  public String contents() { return key == null ? text : Language.m_128107_().m_6834_(key); }
  public Style m_7383_() { return style; }
  public List<Component> m_7360_() { return siblings; }
  public MutableComponent m_130948_(Style style) { this.style = style; return this; }
  public MutableComponent m_130940_(ChatFormatting format) { return m_130948_(style.m_131157_(format)); }
  public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
}
