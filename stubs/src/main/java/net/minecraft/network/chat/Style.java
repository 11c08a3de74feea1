// Stand-in for Minecraft 1.20.1's Style.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;
public record Style(Integer m_131135_, Set<ChatFormatting> formats, ClickEvent m_131182_, HoverEvent m_131186_) {
  public static final Style f_131099_ = new Style(null, Set.of(), null, null);
  public Style m_131140_(ChatFormatting f) { return new Style(f.m_126665_(), formats, m_131182_, m_131186_); }
  public Style m_131142_(ClickEvent e) { return new Style(m_131135_, formats, e, m_131186_); }
  public Style m_131144_(HoverEvent e) { return new Style(m_131135_, formats, m_131182_, e); }
  public Style m_131157_(ChatFormatting f) {
    if (f == ChatFormatting.RESET) return f_131099_;
    if (f.m_126664_()) return m_131140_(f);
    Set<ChatFormatting> set = EnumSet.of(f); set.addAll(formats);
    return new Style(m_131135_, set, m_131182_, m_131186_);
  }
}
