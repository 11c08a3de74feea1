// Stand-in for Apotheosis' EnchHooks: max level; loot level at most that.
package dev.shadowsoffire.apotheosis.ench.asm;

import dev.shadowsoffire.apotheosis.ench.EnchModule;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchHooks {
    public static int getMaxLevel(Enchantment e) { return EnchModule.getEnchInfo(e).getMaxLevel(); }
    public static int getMaxLootLevel(Enchantment e) { return Math.min(getMaxLevel(e), EnchModule.getEnchInfo(e).getMaxLootLevel()); }
}
