// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
public class Item implements ItemLike {
  public static final Map<Block, Item> f_41373_ = new HashMap<>();
  /**
   * Ignores properties, unlike Minecraft, where they set stack size, durability and rarity.
   */
  public Item(Properties properties) {}
  public Item m_5456_() { return this; }
  public String m_5524_() { return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.').replace('/', '.'); }
  public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
  public static class Properties {}
}
