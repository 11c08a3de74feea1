// Stand-in for Dyson Cube Project's RayReceiverRender: draws base, plate, lens stands and lens (into `drawn`).
package org.mob.dysoncubeproject.client.tile;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;
import org.mob.dysoncubeproject.client.DCPExtraModels;

public class RayReceiverRender implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer<RayReceiverBlockEntity> {
    public final List<BakedModel> drawn = new ArrayList<>();
    public void m_6922_(RayReceiverBlockEntity e, float t, PoseStack p, MultiBufferSource b, int l, int o) { render(e, t, p, b, l, o); }
    public void render(RayReceiverBlockEntity e, float t, PoseStack p, MultiBufferSource b, int l, int o) {
        drawn.addAll(List.of(DCPExtraModels.RAY_RECEIVER_BASE, DCPExtraModels.RAY_RECEIVER_PLATE, DCPExtraModels.RAY_RECEIVER_LENS_STANDS, DCPExtraModels.RAY_RECEIVER_LENS));
    }
}
