/*
 * Labels AsteorBar's Mekanism energy bar with its fill percentage in white, editing the Parameters
 * after getParameters returns them.
 */
package dratevio.mixin;

import com.afoxxvi.asteorbar.overlay.parts.SimpleBarOverlay;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.afoxxvi.asteorbar.overlay.parts.MekanismOverlay", remap = false)
public abstract class AsteorMekaNumbersMixin {
    @Inject(method = "getParameters", at = @At("RETURN"), remap = false)
    private void drateVio$energyNumbers(Player ignored,
                                            CallbackInfoReturnable<SimpleBarOverlay.Parameters> info) {
        SimpleBarOverlay.Parameters p = info.getReturnValue();
        if (p == null) return;
        // The 100.0D makes the division floating point: value 333 with capacity 1000 gives 33.3,
        // shown as "Meka 33%".
        p.centerText = "Meka " + Math.round(100.0D * p.value / p.capacity) + "%";
        p.centerColor = 0xFFFFFF;
    }
}
