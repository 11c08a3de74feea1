/*
 * Makes the railgun renderer draw the tier's base and gun models. The HEAD injection stores the
 * block entity being rendered. The two field redirects then replace each read of the stock base
 * and gun models with DysonClient.model for that entity. The HEAD position sets the stored entity
 * before either field is read, and a non-tier entity or an unbaked model falls back to the stock
 * model.
 */
package dratevio.dyson.mixin;

import dratevio.dyson.DysonClient;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;

import org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity;
import org.mob.dysoncubeproject.client.DCPExtraModels;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "org.mob.dysoncubeproject.client.tile.EMRailEjectorRender", remap = false)
public abstract class RailgunRenderMixin {
    @Unique
    private EMRailEjectorBlockEntity drateVio$current;

    @Inject(method = "render(Lorg/mob/dysoncubeproject/block/entity/EMRailEjectorBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("HEAD"))
    private void drateVio$entity(EMRailEjectorBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, CallbackInfo callback) {
        this.drateVio$current = blockEntity;
    }

    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/EMRailEjectorBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;EM_RAILEJECTOR_BASE:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$base() {
        // The part names "base" and "gun" must match the suffixes DysonClient registers, or the
        // stock model is used.
        return DysonClient.model(this.drateVio$current, "base", DCPExtraModels.EM_RAILEJECTOR_BASE);
    }

    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/EMRailEjectorBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;EM_RAILEJECTOR_GUN:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$gun() {
        return DysonClient.model(this.drateVio$current, "gun", DCPExtraModels.EM_RAILEJECTOR_GUN);
    }
}
