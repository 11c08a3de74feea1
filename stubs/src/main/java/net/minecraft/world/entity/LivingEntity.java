// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class LivingEntity extends Entity {
  private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
  public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
  protected LivingEntity(Level l) { super(l); }
  public ItemStack m_6844_(EquipmentSlot s) { return slots.getOrDefault(s, ItemStack.f_41583_); }
  public void m_8061_(EquipmentSlot s, ItemStack stack) { slots.put(s, stack); }
  public ItemStack m_21120_(InteractionHand h) { return m_6844_(EquipmentSlot.values()[h.ordinal()]); }
  public void m_21008_(InteractionHand h, ItemStack stack) { m_8061_(EquipmentSlot.values()[h.ordinal()], stack); }
  public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
  public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
  /**
   * Null unless the attribute was put into attributes; Minecraft fills these from the entity
   * type's defaults.
   */
  public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
}
