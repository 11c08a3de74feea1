// Stand-in for Dyson Cube Project's mod class: registers the stock controllers.
package org.mob.dysoncubeproject;

import com.hrznstudio.titanium.module.DeferredRegistryHelper;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.RegistryObject;
import org.mob.dysoncubeproject.block.custom.*;

@net.minecraftforge.fml.common.Mod("dysoncubeproject")
public class DysonCubeProject {
    public static RegistryObject<? extends BlockEntityType<?>> EM_RAILEJECTOR, RAY_RECEIVER;
    public DysonCubeProject() {
        var helper = new DeferredRegistryHelper("dysoncubeproject");
        EM_RAILEJECTOR = helper.registerBlockWithTile("em_railgun_controller", EMRailEjectorControllerBlock::new, null).getRight();
        RAY_RECEIVER = helper.registerBlockWithTile("ray_receiver_controller", RayReceiverControllerBlock::new, null).getRight();
    }
}
