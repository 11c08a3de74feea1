// Stand-in for Dyson Cube Project's DCPExtraModels.
package org.mob.dysoncubeproject.client;

import net.minecraft.client.resources.model.BakedModel;

public class DCPExtraModels {
    public static BakedModel EM_RAILEJECTOR_BASE = model("em_railejector_base"), EM_RAILEJECTOR_GUN = model("em_railejector_gun"), RAY_RECEIVER = model("ray_receiver");
    static BakedModel model(String name) { return new BakedModel(new net.minecraft.resources.ResourceLocation("dysoncubeproject", "block/" + name)); }
}
