// Stand-in for Dyson Cube Project's DCPExtraModels.
package org.mob.dysoncubeproject.client;

import net.minecraft.client.resources.model.BakedModel;

public class DCPExtraModels {
    public static BakedModel EM_RAILEJECTOR_BASE = model("em_railejector_base"), EM_RAILEJECTOR_GUN = model("em_railejector_gun"),
        RAY_RECEIVER_BASE = model("ray_receiver_base"), RAY_RECEIVER_PLATE = model("ray_receiver_plate"), RAY_RECEIVER_LENS_STANDS = model("ray_receiver_lens_stands"), RAY_RECEIVER_LENS = model("ray_receiver_lens");
    static BakedModel model(String name) { return new BakedModel(new net.minecraft.resources.ResourceLocation("dysoncubeproject", "block/" + name)); }
}
