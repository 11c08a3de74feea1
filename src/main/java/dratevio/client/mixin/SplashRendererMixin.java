/*
 * Moves the title-screen splash text. In any splash method taking graphics, an int, a font and an
 * int, the pose translation call is redirected. The stock x and y are dropped and replaced with
 * positions from ClientPresentation, worked out from the graphics and the screen width.
 */
package dratevio.client.mixin;

import dratevio.client.ClientPresentation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.SplashRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SplashRenderer.class, remap = false)
public abstract class SplashRendererMixin {
    // The splash is placed beside the title art instead of the vanilla logo.
    @Redirect(method = "*(Lnet/minecraft/client/gui/GuiGraphics;ILnet/minecraft/client/gui/Font;I)V",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;m_252880_(FFF)V"))
    private void drateVio$place(PoseStack pose, float x, float y, float z, GuiGraphics graphics, int screenWidth, Font font, int color) {
        // x is half the width by integer division plus the offset, y is absolute, and z is forced
        // to 0. At width 854 the test expects 427 + 143 * 0.9 and 12 + 143 * 0.86 + 2.
        pose.m_252880_(screenWidth / 2 + ClientPresentation.splashOffsetX(graphics, screenWidth),
                ClientPresentation.splashY(graphics, screenWidth), 0.0F);
    }
}
