package dratevio.guide;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client setup on the mod bus: quest links, only when FTB Library (whose classes QuestLinks uses) is loaded. */
@Mod.EventBusSubscriber(modid = "borrowed_dawn_companion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class GuideSetup {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        if (ModList.get().isLoaded("ftblibrary")) event.enqueueWork(QuestLinks::install);
    }
}
