/*
 * Client-side wiring for the tiered railgun and ray receiver blocks, subscribed on the mod event
 * bus and only on the client. When the dysoncubeproject mod is loaded, it asks for an extra block
 * model for each tier and part and binds the base project's renderers to every tiered block-entity
 * type. After baking it keeps the baked model map. model and receiverModel then pick a tier's
 * model from that map by part name, and fall back to the model the caller passes.
 */
package dratevio.dyson;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.mob.dysoncubeproject.client.tile.EMRailEjectorRender;
import org.mob.dysoncubeproject.client.tile.RayReceiverRender;

@Mod.EventBusSubscriber(modid = DysonUpgrades.MOD, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class DysonClient {
    /**
     * Starts as an empty map, so every lookup returns the fallback until BakingCompleted has
     * fired.
     */
    private static Map<ResourceLocation, BakedModel> baked = Map.of();

    @SubscribeEvent
    public static void baked(ModelEvent.BakingCompleted event) {
        baked = event.getModels();
    }

    @SubscribeEvent
    public static void models(ModelEvent.RegisterAdditional event) {
        // With three tier names this registers 6 railgun models, such as awakened_em_railgun_gun,
        // and 12 receiver models. The naming pattern must match the one model and receiverModel
        // rebuild, or the lookup falls back to the stock model.
        if (!ModList.get().isLoaded("dysoncubeproject")) return;
        for (String name : DysonUpgrades.NAMES) {
            for (String part : new String[]{"base", "gun"}) {
                event.register(new ResourceLocation(DysonUpgrades.MOD,
                        "block/" + name + "_em_railgun_" + part));
            }
        }
        for (String name : DysonUpgrades.NAMES) {
            for (String part : new String[]{"base", "plate", "lens_stands", "lens"}) {
                event.register(new ResourceLocation(DysonUpgrades.MOD,
                        "block/" + name + "_ray_receiver_" + part));
            }
        }
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        if (!ModList.get().isLoaded("dysoncubeproject")) return;
        // Each tier's entity type reuses the stock renderer classes; the railgun renderer picks
        // the tier's models through the RailgunRenderMixin redirects.
        for (var type : DysonUpgrades.TYPES) {
            event.registerBlockEntityRenderer(type.get(), context -> new EMRailEjectorRender());
        }
        for (var type : DysonUpgrades.RECEIVER_TYPES) {
            event.registerBlockEntityRenderer(type.get(), context -> new RayReceiverRender());
        }
    }

    public static BakedModel model(BlockEntity entity, String part, BakedModel fallback) {
        // Any block other than a TierRailBlock gets the fallback, and so does a tier whose model
        // is absent from the baked map.
        if (entity.m_58900_().m_60734_() instanceof DysonUpgrades.TierRailBlock rail) {
            return baked.getOrDefault(new ResourceLocation(DysonUpgrades.MOD,
                    "block/" + DysonUpgrades.NAMES[rail.tier] + "_em_railgun_" + part), fallback);
        }
        return fallback;
    }

    public static BakedModel receiverModel(BlockEntity entity, String part, BakedModel fallback) {
        if (entity.m_58900_().m_60734_() instanceof DysonUpgrades.TierReceiverBlock receiver) {
            return baked.getOrDefault(new ResourceLocation(DysonUpgrades.MOD,
                    "block/" + DysonUpgrades.NAMES[receiver.tier] + "_ray_receiver_" + part), fallback);
        }
        return fallback;
    }
}
