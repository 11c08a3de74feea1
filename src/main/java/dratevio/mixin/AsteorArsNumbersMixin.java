/*
 * Adds a white centre label with current and maximum mana to AsteorBar's Ars Nouveau bar by
 * editing the Parameters that getParameters returns.
 */
package dratevio.mixin;

import com.afoxxvi.asteorbar.overlay.parts.SimpleBarOverlay;
import com.afoxxvi.asteorbar.utils.Utils;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.afoxxvi.asteorbar.overlay.parts.ArsNouveauOverlay", remap = false)
public abstract class AsteorArsNumbersMixin {
    /**
     * Shadows the overlay's own maxMana field, so the label shows the maximum the overlay already
     * holds.
     */
    @Shadow private int maxMana;

    /**
     * At RETURN the returned Parameters object is changed in place, and a null return is left
     * untouched.
     */
    @Inject(method = "getParameters", at = @At("RETURN"), remap = false)
    private void drateVio$manaNumbers(Player ignored,
                                          CallbackInfoReturnable<SimpleBarOverlay.Parameters> info) {
        SimpleBarOverlay.Parameters p = info.getReturnValue();
        if (p == null) return;
        // Both numbers go through AsteorBar's Utils.formatNumber, giving text of the form "Ars
        // value/max".
        p.centerText = "Ars " + Utils.formatNumber(p.value) + "/" + Utils.formatNumber(maxMana);
        p.centerColor = 0xFFFFFF;
    }
}
