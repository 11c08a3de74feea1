/*
 * Checks the tiered Dyson machines: their creative tab entries and assets, the renderers' choice
 * of tier models, the tier-1 rail ejector's speed and launch limit, and the tier-2 ray receiver's
 * buffer and rate. Blocks are placed in the shared server level at z 500, with x chosen per test.
 * The sphere helper replaces the stored sphere before a machine is ticked. The receiver test
 * rewrites static Config fields and restores them in a finally block, so later tests see the usual
 * values.
 */
package dratevio.dyson;

import static dratevio.dyson.DysonUpgrades.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Launch;
import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.mob.dysoncubeproject.Config;
import org.mob.dysoncubeproject.block.entity.*;
import org.mob.dysoncubeproject.client.tile.*;
import org.mob.dysoncubeproject.world.*;

class DysonTest {
    static final net.minecraft.server.level.ServerLevel level = Launch.boot().server().m_129783_();

    /**
     * Places the block's default state and returns whatever block entity appears there, cast
     * unchecked to the caller's type; a wrong type fails only where the result is used.
     */
    static <T> T place(Block block, int x) {
        BlockPos pos = new BlockPos(x, 70, 500);
        level.m_7731_(pos, block.m_49966_(), 3);
        return (T) level.m_7702_(pos);
    }

    static Block stock(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dysoncubeproject", id)); }

    /**
     * Stores a fresh sphere with the given beam count in the level's saved data, under the same
     * key each time, so each call replaces the previous sphere.
     */
    static DysonSphereStructure sphere(int beams) {
        var sphere = new DysonSphereStructure();
        sphere.increaseBeams(beams);
        DysonSphereProgressSavedData.get(level).getSpheres().put("", sphere);
        return sphere;
    }

    @Test
    void j15TiersRegisteredInDysonTabWithTooltips() {
        List<String> tab = Launch.tab(new ResourceLocation("dysoncubeproject:dcp_tab")).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList();
        // Exactly 24 of the mod's items must be in the Dyson tab, and none may appear in the
        // building blocks tab.
        assertEquals(24, tab.stream().filter(id -> id.startsWith(MOD)).count());
        assertTrue(tab.containsAll(List.of(MOD + ":iron_solar_sail", MOD + ":cosmilite_support_beam", MOD + ":awakened_ray_receiver", MOD + ":neutronium_em_railgun")));
        assertTrue(Launch.tab(new ResourceLocation("building_blocks")).stream().noneMatch(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_().equals(MOD)));
        List<Component> tip = new ArrayList<>();
        // Reads the tier-1 rail item's tooltip with an empty stack; its first line must open with
        // that tier's speed.
        RAILS.get(1).get().m_5456_().m_7373_(ItemStack.f_41583_, level, tip, TooltipFlag.f_256752_);
        assertTrue(tip.get(0).getString().startsWith("3x launch speed"));
        for (String id : tab.stream().filter(id -> id.startsWith(MOD)).toList()) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); String path = id.substring(MOD.length() + 1);
            // A shown name equal to the m_5524_ string means no translation matched. Every item
            // also needs an item model, and block items need a blockstate file as well.
            assertNotEquals(item.m_5524_(), new ItemStack(item).m_41786_().getString());
            assertNotNull(getClass().getResource("/assets/" + MOD + "/models/item/" + path + ".json"), id);
            assertTrue(!(item instanceof BlockItem) || getClass().getResource("/assets/" + MOD + "/blockstates/" + path + ".json") != null, id);
        }
    }

    @Test
    void j16TieredRailgunDrawsItsTierModels() {
        var renderers = BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context());
        // The renderer registered for the tier-2 type is also used on the plain controller below,
        // so drawn holds both calls' models in order: tier-2 parts first, then the stock parts.
        var render = (EMRailEjectorRender) renderers.get(TYPES.get(2).get());
        var receiver = (RayReceiverRender) renderers.get(RECEIVER_TYPES.get(2).get());
        render.m_6922_(place(RAILS.get(2).get(), 10), 0, null, null, 0, 0);
        render.m_6922_(place(stock("em_railgun_controller"), 11), 0, null, null, 0, 0);
        assertEquals("[borrowed_dawn_companion:block/cosmilite_em_railgun_base, borrowed_dawn_companion:block/cosmilite_em_railgun_gun, "
                + "dysoncubeproject:block/em_railejector_base, dysoncubeproject:block/em_railejector_gun]", render.drawn.stream().map(BakedModel::name).toList().toString());
        receiver.m_6922_(place(RECEIVERS.get(2).get(), 12), 0, null, null, 0, 0);
        receiver.m_6922_(place(stock("ray_receiver_controller"), 13), 0, null, null, 0, 0);
        assertEquals("[borrowed_dawn_companion:block/cosmilite_ray_receiver_base, borrowed_dawn_companion:block/cosmilite_ray_receiver_plate, borrowed_dawn_companion:block/cosmilite_ray_receiver_lens_stands, "
                + "borrowed_dawn_companion:block/cosmilite_ray_receiver_lens, dysoncubeproject:block/ray_receiver_base, dysoncubeproject:block/ray_receiver_plate, "
                + "dysoncubeproject:block/ray_receiver_lens_stands, dysoncubeproject:block/ray_receiver_lens]", receiver.drawn.stream().map(BakedModel::name).toList().toString());
        Set<ResourceLocation> models = new HashSet<>();
        DysonClient.models(new ModelEvent.RegisterAdditional(models));
        // Every extra model the client registers must exist as JSON under the mod's own assets
        // folder, whatever namespace it carries.
        for (var m : models) assertNotNull(getClass().getResource("/assets/" + MOD + "/models/" + m.m_135815_() + ".json"), m.toString());
    }

    @Test
    void j17TieredRailgunWorksFasterAndLaunchesWithinCapacity() {
        EMRailEjectorBlockEntity rail = place(RAILS.get(1).get(), 20), plain = place(stock("em_railgun_controller"), 21);
        // The tier-1 rail gets its own block entity type, distinct from the stock controller's.
        assertSame(TYPES.get(1).get(), rail.m_58903_());
        assertNotSame(plain.m_58903_(), rail.m_58903_());
        // Tier 1 triples the buffer; 3L keeps the product a long.
        assertEquals(3L * Config.RAIL_EJECTOR_POWER_BUFFER, rail.getEnergyStorage().getMaxEnergyStored());
        assertEquals(Config.RAIL_EJECTOR_POWER_BUFFER, plain.getEnergyStorage().getMaxEnergyStored());
        var sphere = sphere(1);
        ItemStack sails = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD, "iron_solar_sail")), 10);
        rail.getInput().setStackInSlot(0, sails);
        rail.getEnergyStorage().setEnergyStored(Integer.MAX_VALUE);
        List<Integer> counts = new ArrayList<>();
        for (int tick = 1; tick <= 60; tick++) {
            // Each time the stack shrinks, tick * 100 + the count left is logged, so 709 means
            // tick 7 with 9 sails left.
            int before = sails.m_41613_();
            rail.serverTick(level, rail.m_58899_(), rail.m_58900_(), rail);
            if (sails.m_41613_() != before) counts.add(tick * 100 + sails.m_41613_());
        }
        // 3 steps a tick: the 20-step bar fills in 7 ticks, the cooldown of 30 in 10. Batches 1, 2, then 2 of 3 (1 beam holds 10 panels).
        assertEquals(List.of(709, 2307, 4005), counts);
        assertEquals(10, sphere.getSolarPanels());
    }

    @Test
    void j18TieredReceiverScalesBufferAndClampsRate() {
        // Both config values are saved first so the finally block can put them back.
        int rate = Config.RAY_RECEIVER_EXTRACT_POWER, buffer = Config.RAY_RECEIVER_POWER_BUFFER;
        try {
            // Ten beams and 100 panels give the receiver a sphere to draw from.
            sphere(10).increaseSolarPanels(100);
            Config.RAY_RECEIVER_EXTRACT_POWER = 1000;
            RayReceiverBlockEntity receiver = place(RECEIVERS.get(2).get(), 30);
            assertSame(RECEIVER_TYPES.get(2).get(), receiver.m_58903_());
            assertEquals(8L * buffer, receiver.getEnergyStorage().getMaxEnergyStored());
            receiver.serverTick(level, receiver.m_58899_(), receiver.m_58900_(), receiver);
            // One tick at rate 1000 stores 8000, eight times the rate, in line with the eightfold
            // buffer of tier 2.
            assertEquals(8000, receiver.getEnergyStorage().getEnergyStored());
            Config.RAY_RECEIVER_EXTRACT_POWER = Config.RAY_RECEIVER_POWER_BUFFER = 1_000_000_000;
            receiver = place(RECEIVERS.get(2).get(), 31);
            // 8 * 1e9 does not fit an int, so the buffer must stop at Integer.MAX_VALUE instead of
            // wrapping.
            assertEquals(Integer.MAX_VALUE, receiver.getEnergyStorage().getMaxEnergyStored());
            receiver.serverTick(level, receiver.m_58899_(), receiver.m_58900_(), receiver);
            // With the rate also at 1e9, one tick still stores only 10000, so the gain is capped
            // rather than scaled up to 8e9.
            assertEquals(10000, receiver.getEnergyStorage().getEnergyStored());
        } finally {
            Config.RAY_RECEIVER_EXTRACT_POWER = rate;
            Config.RAY_RECEIVER_POWER_BUFFER = buffer;
        }
    }
}
