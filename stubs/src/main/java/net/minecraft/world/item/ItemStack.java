// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
  private final Item item; private int count; private CompoundTag tag;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
  public boolean m_41619_() { return this == f_41583_ || item == null || item == Blocks.f_50016_.m_5456_() || count <= 0; }
  public Item m_41720_() { return m_41619_() ? Blocks.f_50016_.m_5456_() : item; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41774_(int n) { count -= n; }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
  /**
   * Keeps Enchantments as an id-to-level compound, so a repeat replaces the level; Minecraft
   * appends {id, lvl} entries to a list instead.
   */
  public void m_41663_(Enchantment e, int level) { CompoundTag t = m_41784_().m_128469_("Enchantments"); t.m_128405_("" + ForgeRegistries.ENCHANTMENTS.getKey(e), level); tag.m_128365_("Enchantments", t); }
  public Component m_41786_() { return m_41720_().m_7626_(this); }
  public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack c = new ItemStack(item, count); c.tag = tag == null ? null : tag.m_6426_(); return c; }
}
