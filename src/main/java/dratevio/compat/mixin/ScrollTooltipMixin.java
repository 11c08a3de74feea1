/*
 * Changes how Iron's Spellbooks scrolls appear when they hold no spell: the tooltip becomes one
 * grey translated line, and the name becomes a generic scroll name. Both hooks run at the start of
 * their method and only cancel or set the return value for empty scrolls, leaving inscribed
 * scrolls to the original code.
 */
package dratevio.compat.mixin;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "io.redspace.ironsspellbooks.item.Scroll", priority = 500, remap = false)
public abstract class ScrollTooltipMixin {
    @Unique
    private static boolean drateVio$hasSpell(ItemStack stack) {
        ISpellContainer container = ISpellContainer.get(stack);
        if (container == null || container.isEmpty() || container.getMaxSpellCount() < 1) {
            return false;
        }
        SpellData spell = container.getSpellAtIndex(0);
        return spell != null && spell.getSpell() != null;
    }

    @Inject(method = "m_7373_", at = @At("HEAD"), cancellable = true)
    private void drateVio$emptyTooltip(ItemStack stack, Level level, List<Component> tooltip,
            TooltipFlag flag, CallbackInfo info) {
        if (!drateVio$hasSpell(stack)) {
            tooltip.add(Component.m_237115_(
                    "tooltip.borrowed_dawn_companion.uninscribed_scroll").m_130940_(ChatFormatting.GRAY));
            // Cancelling skips the original tooltip lines once the grey line has been added.
            info.cancel();
        }
    }

    @Inject(method = "m_7626_", at = @At("HEAD"), cancellable = true)
    private void drateVio$emptyName(ItemStack stack, CallbackInfoReturnable<Component> info) {
        if (!drateVio$hasSpell(stack)) {
            info.setReturnValue(Component.m_237115_("item.borrowed_dawn_companion.generic_scroll"));
        }
    }
}
