/*
 * Stops the overpowered armor bar's overlay handler from drawing when AsteorBar draws its own
 * armor bar, so only one armor bar appears.
 */
package dratevio.mixin;

import com.afoxxvi.asteorbar.AsteorBar;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "tfar.overpoweredarmorbar.overlay.OverlayEventHandler", remap = false)
public abstract class OverloadedArmorHudMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true, remap = false)
    private void drateVio$preferAsteor(ForgeGui gui, GuiGraphics graphics,
                                           float partialTick, int width, int height,
                                           CallbackInfo info) {
        // Both AsteorBar settings must be on for the cancel; if either is off, the handler renders
        // as usual, and cancelling at HEAD skips its whole render method.
        if (AsteorBar.config.enableOverlay() && AsteorBar.config.overwriteVanillaArmorBar())
            info.cancel();
    }
}
