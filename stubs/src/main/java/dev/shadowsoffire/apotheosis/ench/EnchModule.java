// Stand-in for Apotheosis' EnchModule: level settings per enchantment (its own max).
package dev.shadowsoffire.apotheosis.ench;

import net.minecraft.world.item.enchantment.Enchantment;

public class EnchModule {
    static final java.util.Map<Enchantment, EnchantmentInfo> INFOS = new java.util.concurrent.ConcurrentHashMap<>();
    public static EnchantmentInfo getEnchInfo(Enchantment e) { return INFOS.computeIfAbsent(e, k -> new EnchantmentInfo(k.m_6586_(), k.m_6586_())); }
    public record EnchantmentInfo(int getMaxLevel, int getMaxLootLevel) {}
}
