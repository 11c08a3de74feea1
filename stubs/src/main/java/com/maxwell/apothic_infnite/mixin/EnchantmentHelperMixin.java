// Stand-in for Apothic Infinite's mixin into EnchantmentHelper: curses never above the Apotheosis max.
package com.maxwell.apothic_infnite.mixin;

import dev.shadowsoffire.apotheosis.ench.asm.EnchHooks;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EnchantmentHelper.class, remap = false)
public abstract class EnchantmentHelperMixin {
    @Inject(method = "m_44817_", at = @At("RETURN"), remap = false)
    private static void apothicInfnite$offers(int power, ItemStack stack, boolean treasure, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        for (var it = cir.getReturnValue().iterator(); it.hasNext();) {
            EnchantmentInstance in = it.next();
            if (in.f_44947_.m_6589_() && in.f_44948_ > EnchHooks.getMaxLevel(in.f_44947_)) it.remove();
        }
    }
    @Inject(method = "m_44843_", at = @At("RETURN"), cancellable = true, remap = false)
    private static void apothicInfnite$level(Enchantment e, ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if (e.m_6589_()) cir.setReturnValue(Math.min(cir.getReturnValue(), EnchHooks.getMaxLevel(e)));
    }
}
