// Stand-in for Minecraft 1.20.1's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
public class AttributeInstance {
  private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
  public AttributeInstance(Attribute attribute) {}
  public Set<AttributeModifier> m_22122_() { return Set.copyOf(modifiers.values()); }
  public void m_22118_(AttributeModifier m) { if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier already applied"); }
}
