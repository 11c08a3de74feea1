// Stand-in for Minecraft 1.20.1's EnchantmentHelper.
package net.minecraft.world.item.enchantment;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
public class EnchantmentHelper {
  public static int m_44843_(Enchantment e, ItemStack stack) {
    return stack.m_41619_() || stack.m_41783_() == null ? 0 : Math.max(0, Math.min(255, stack.m_41783_().m_128469_("Enchantments").m_128451_("" + ForgeRegistries.ENCHANTMENTS.getKey(e))));
  }
  /**
   * Ignores stack; Minecraft also skips enchantments that can't apply to the item.
   */
  public static List<EnchantmentInstance> m_44817_(int power, ItemStack stack, boolean treasure) {
    List<EnchantmentInstance> list = new ArrayList<>();
    for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
      if (e.m_6591_() && !treasure) continue;
      for (int l = e.m_6586_(); l >= e.m_44702_(); l--) if (power >= e.m_6183_(l) && power <= e.m_6175_(l)) { list.add(new EnchantmentInstance(e, l)); break; }
    }
    return list;
  }
}
