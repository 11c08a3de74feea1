/*
 * Adjusts Apotheosis EnchHooks level limits for enchantments that InterlaceEnchanting.isInterlace
 * accepts, replacing each hook's value after it has been computed.
 */
package dratevio.mixin;

import dratevio.enchant.InterlaceEnchanting;

import dev.shadowsoffire.apotheosis.ench.EnchModule;

import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "dev.shadowsoffire.apotheosis.ench.asm.EnchHooks",
       priority = 500, remap = false)
public abstract class InterlaceLimitsMixin {
    /**
     * The maximum level becomes InterlaceEnchanting.cap() only while enabled() is true; otherwise
     * the hook's own result stands.
     */
    @Inject(method = "getMaxLevel", at = @At("RETURN"), cancellable = true, remap = false)
    private static void drateVio$interlaceCap(Enchantment enchantment, CallbackInfoReturnable<Integer> info) {
        if (InterlaceEnchanting.isInterlace(enchantment) && InterlaceEnchanting.enabled()) {
            info.setReturnValue(InterlaceEnchanting.cap());
        }
    }

    @Inject(method = "getMaxLootLevel", at = @At("RETURN"), cancellable = true, remap = false)
    private static void drateVio$keepTreasureStartingLevels(Enchantment enchantment,
                                                                CallbackInfoReturnable<Integer> info) {
        // This applies whatever enabled() returns: the loot maximum is taken from EnchModule's
        // info for that enchantment, replacing the hook's result.
        if (InterlaceEnchanting.isInterlace(enchantment)) {
            info.setReturnValue(EnchModule.getEnchInfo(enchantment).getMaxLootLevel());
        }
    }
}
