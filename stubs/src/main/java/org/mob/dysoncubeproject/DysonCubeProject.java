// Stand-in for Dyson Cube Project's mod class: registers the stock controllers, beam and solar sail.
package org.mob.dysoncubeproject;

import com.hrznstudio.titanium.module.DeferredRegistryHelper;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.*;
import org.mob.dysoncubeproject.block.custom.*;
import org.mob.dysoncubeproject.item.custom.DysonComponentItem;

@net.minecraftforge.fml.common.Mod("dysoncubeproject")
public class DysonCubeProject {
    public static RegistryObject<? extends BlockEntityType<?>> EM_RAILEJECTOR, RAY_RECEIVER;
    public DysonCubeProject() {
        var helper = new DeferredRegistryHelper("dysoncubeproject");
        EM_RAILEJECTOR = helper.registerBlockWithTile("em_railgun_controller", EMRailEjectorControllerBlock::new, null).getRight();
        RAY_RECEIVER = helper.registerBlockWithTile("ray_receiver_controller", RayReceiverControllerBlock::new, null).getRight();
        var items = DeferredRegister.create(ForgeRegistries.ITEMS, "dysoncubeproject");
        items.register("beam", () -> new DysonComponentItem(0, 1));
        items.register("solar_sail", () -> new DysonComponentItem(1, 0));
        items.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
    }
}
