package dratevio.enchant;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/** Interlace enchantment limits. Default on with cap 5; -Ddratevio.interlaceLimits=false and -Ddratevio.interlaceCap=N change them. */
public final class InterlaceEnchanting {
    // The interlace enchantments are those iss_csw registers under a path naming interlace.
    public static boolean isInterlace(Enchantment enchantment) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        return id != null && id.m_135827_().equals("iss_csw") && id.m_135815_().contains("interlace");
    }
    public static boolean enabled() { return Boolean.parseBoolean(System.getProperty("dratevio.interlaceLimits", "true")); }
    public static int cap() { return Integer.getInteger("dratevio.interlaceCap", 5); }
    // Asked in place of "is this a curse" by Apothic Infinite's code, which keeps such levels under the max level.
    public static boolean restrictCurseLevel(Enchantment enchantment) {
        return enchantment.m_6589_() || (enabled() && isInterlace(enchantment));
    }
}
