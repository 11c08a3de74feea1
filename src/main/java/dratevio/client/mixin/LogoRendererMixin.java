/*
 * Replaces the title screen's logo drawing. A hook at the start of the logo method passes its
 * graphics, screen width, alpha and top to ClientPresentation.drawTitle. It then cancels the
 * method, so the stock drawing does not run.
 */
package dratevio.client.mixin;

import dratevio.client.ClientPresentation;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * With remap off, the target method name below is used exactly as written, so it has to match the
 * runtime name.
 */
@Mixin(value = LogoRenderer.class, remap = false)
public abstract class LogoRendererMixin {
    // The pack's title art is drawn in place of the vanilla logo.
    @Inject(method = "m_280118_", at = @At("HEAD"), cancellable = true)
    private void drateVio$title(GuiGraphics graphics, int screenWidth, float alpha, int top, CallbackInfo info) {
        ClientPresentation.drawTitle(graphics, screenWidth, alpha, top);
        // Cancelling after drawing keeps the stock logo from being drawn over the title art.
        info.cancel();
    }
}
