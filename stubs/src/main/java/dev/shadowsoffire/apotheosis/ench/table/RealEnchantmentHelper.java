// Stand-in for Apotheosis' RealEnchantmentHelper: table offers at a power.
package dev.shadowsoffire.apotheosis.ench.table;

import dev.shadowsoffire.apotheosis.ench.asm.EnchHooks;
import java.util.*;
import net.minecraft.world.item.enchantment.*;

public class RealEnchantmentHelper {
    /**
     * Unlike Apotheosis, no item or treasure filter applies here: every registered enchantment
     * counts.
     */
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int power) {
        List<EnchantmentInstance> list = new ArrayList<>();
        for (Enchantment e : net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getValues())
            for (int l = EnchHooks.getMaxLevel(e); l > 0; l--) if (power >= e.m_6183_(l)) { list.add(new EnchantmentInstance(e, l)); break; }
        return list;
    }
}
