// Stand-in for Dyson Cube Project's RayReceiverRender: draws the receiver (into `drawn`).
package org.mob.dysoncubeproject.client.tile;

import java.util.*;
import net.minecraft.client.resources.model.BakedModel;
import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;

public class RayReceiverRender implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer<RayReceiverBlockEntity> {
    public final List<BakedModel> drawn = new ArrayList<>();
    public void m_6922_(RayReceiverBlockEntity e, float t, com.mojang.blaze3d.vertex.PoseStack p, net.minecraft.client.renderer.MultiBufferSource b, int l, int o) { drawn.add(org.mob.dysoncubeproject.client.DCPExtraModels.RAY_RECEIVER); }
}
