// Stand-in for Minecraft 1.20.1's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag {
  private final Map<String, Object> map = new LinkedHashMap<>();
  public void m_128359_(String k, String v) { map.put(k, v); }
  public void m_128405_(String k, int v) { map.put(k, v); }
  /**
   * Returns the stored tag, unlike Minecraft, which returns the key's previous tag or null.
   */
  public CompoundTag m_128365_(String k, CompoundTag v) { map.put(k, v); return v; }
  public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
  public int m_128451_(String k) { return map.get(k) instanceof Number n ? n.intValue() : 0; }
  public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
  public boolean m_128441_(String k) { return map.containsKey(k); }
  public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v instanceof CompoundTag t ? t.m_6426_() : v)); return c; }
}
