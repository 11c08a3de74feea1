/*
 * Gives each ray receiver tier its own part models. The receiver renderer's render method is
 * hooked so that, at its start, the block entity being drawn is kept in an instance field. Each of
 * the method's reads of the four stock part model fields is then redirected to
 * DysonClient.receiverModel, with that entity, a part name and the stock model. The head hook has
 * to run before the redirects in the same call, because the stored entity is the only link between
 * them.
 */
package dratevio.dyson.mixin;

import dratevio.dyson.DysonClient;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;

import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;
import org.mob.dysoncubeproject.client.DCPExtraModels;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pseudo lets the target be named only by a string, so the renderer class need not be present at
 * compile time.
 */
@Pseudo
@Mixin(targets = "org.mob.dysoncubeproject.client.tile.RayReceiverRender", remap = false)
public abstract class ReceiverRenderMixin {
    /**
     * The block entity of the render call in progress, for the part redirects below.
     */
    @Unique
    private RayReceiverBlockEntity drateVio$current;

    /**
     * This has the same descriptor as the redirects, so it hooks the very render call whose field
     * reads they replace.
     */
    @Inject(method = "render(Lorg/mob/dysoncubeproject/block/entity/RayReceiverBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("HEAD"))
    private void drateVio$entity(RayReceiverBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, CallbackInfo callback) {
        // This is overwritten on every call and never cleared. Between calls it still holds the
        // last entity drawn, so it only means something inside a render call.
        this.drateVio$current = blockEntity;
    }

    /**
     * Each stock part model is swapped for the tier's baked one; untiered receivers and unbaked
     * names keep the stock model.
     */
    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/RayReceiverBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;RAY_RECEIVER_BASE:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$base() {
        // The part name is the key receiverModel uses to pick the tier's model, and the value read
        // from the stock field is passed as the fallback.
        return DysonClient.receiverModel(this.drateVio$current, "base", DCPExtraModels.RAY_RECEIVER_BASE);
    }

    /**
     * Same redirect for the plate field, under the name "plate".
     */
    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/RayReceiverBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;RAY_RECEIVER_PLATE:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$plate() {
        // Same pattern: current entity, part name, stock fallback.
        return DysonClient.receiverModel(this.drateVio$current, "plate", DCPExtraModels.RAY_RECEIVER_PLATE);
    }

    /**
     * The lens stand field, keyed "lens_stands".
     */
    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/RayReceiverBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;RAY_RECEIVER_LENS_STANDS:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$lensStands() {
        // Same pattern with the stand part's own name.
        return DysonClient.receiverModel(this.drateVio$current, "lens_stands", DCPExtraModels.RAY_RECEIVER_LENS_STANDS);
    }

    /**
     * The lens field, keyed "lens".
     */
    @Redirect(method = "render(Lorg/mob/dysoncubeproject/block/entity/RayReceiverBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/client/DCPExtraModels;RAY_RECEIVER_LENS:Lnet/minecraft/client/resources/model/BakedModel;"))
    private BakedModel drateVio$lens() {
        // The last of the part redirects; all of them share the one stored entity.
        return DysonClient.receiverModel(this.drateVio$current, "lens", DCPExtraModels.RAY_RECEIVER_LENS);
    }
}
