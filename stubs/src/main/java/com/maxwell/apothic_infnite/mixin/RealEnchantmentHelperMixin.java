// Stand-in for Apothic Infinite's mixin into RealEnchantmentHelper: offers past the max, not for curses.
package com.maxwell.apothic_infnite.mixin;

import java.util.List;
import net.minecraft.world.item.enchantment.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper", remap = false)
public abstract class RealEnchantmentHelperMixin {
    @Inject(method = "getAvailableEnchantmentResults", at = @At("RETURN"), remap = false)
    private static void apothicInfnite$pastMax(int power, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        List<EnchantmentInstance> list = cir.getReturnValue();
        for (int i = 0; i < list.size(); i++) {
            EnchantmentInstance in = list.get(i);
            int l = in.f_44948_;
            if (!in.f_44947_.m_6589_()) while (power >= in.f_44947_.m_6183_(l + 1)) l++;
            list.set(i, new EnchantmentInstance(in.f_44947_, l));
        }
    }
}
