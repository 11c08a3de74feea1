// Stand-in for Dyson Cube Project's EMRailEjectorRender: draws base and gun (into `drawn`).
package org.mob.dysoncubeproject.client.tile;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity;
import org.mob.dysoncubeproject.client.DCPExtraModels;

public class EMRailEjectorRender implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer<EMRailEjectorBlockEntity> {
    public final List<BakedModel> drawn = new ArrayList<>();
    public void m_6922_(EMRailEjectorBlockEntity e, float t, PoseStack p, MultiBufferSource b, int l, int o) { render(e, t, p, b, l, o); }
    public void render(EMRailEjectorBlockEntity e, float t, PoseStack p, MultiBufferSource b, int l, int o) { drawn.add(DCPExtraModels.EM_RAILEJECTOR_BASE); drawn.add(DCPExtraModels.EM_RAILEJECTOR_GUN); }
}
