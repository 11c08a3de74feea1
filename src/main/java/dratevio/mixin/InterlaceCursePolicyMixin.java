package dratevio.mixin;

import org.spongepowered.asm.mixin.Mixin;

// Empty on purpose: EnchantingPlugin.postApply rewrites these targets when this mixin is applied.
@Mixin(targets = {
        "dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper",
        "net.minecraft.world.item.enchantment.EnchantmentHelper"
}, priority = 500, remap = false)
public abstract class InterlaceCursePolicyMixin {}
