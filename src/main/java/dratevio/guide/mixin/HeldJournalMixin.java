/*
 * Lets HeldJournal take over drawing a stack held by a living entity, and cancels ItemRenderer's
 * own method when it does.
 */
package dratevio.guide.mixin;

import dratevio.guide.HeldJournal;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ItemRenderer.class, remap = false)
public abstract class HeldJournalMixin {
    /**
     * Runs at the head of the targeted ItemRenderer method, before any of its drawing, so
     * cancelling skips all of it.
     */
    @Inject(method = "m_269491_", at = @At("HEAD"), cancellable = true, remap = false)
    private void dawn$heldBook(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                               PoseStack poseStack, MultiBufferSource buffers, Level level,
                               int light, int overlay, int seed, CallbackInfo ci) {
        // A true result from HeldJournal.render cancels the call, and false leaves normal
        // rendering alone. The level, overlay and seed arguments are not passed on.
        if (HeldJournal.render(entity, stack, context, leftHand, poseStack, buffers, light)) ci.cancel();
    }
}
