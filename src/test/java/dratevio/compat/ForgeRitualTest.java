/*
 * Drives the forge's ritual checks on a booted server level. Two rituals are registered once in
 * the static block. Each test then builds a forge block entity and its pedestals with the helpers,
 * and either posts a right-click event or calls the ritual manager directly. j10 reads back the
 * chat line each click produces, and j11 reads the manager's private cache by reflection. Both
 * tests place blocks in the one shared level, at separate positions, so their forges do not meet.
 */
package dratevio.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.stal111.forbidden_arcanus.common.block.HephaestusForgeBlock;
import com.stal111.forbidden_arcanus.common.block.entity.PedestalBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import host.Launch;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import org.junit.jupiter.api.Test;

class ForgeRitualTest {
    static final net.minecraft.server.level.ServerLevel level = Launch.boot().server().m_129783_();
    static final HephaestusForgeBlock FORGE = new HephaestusForgeBlock();
    static {
        var rituals = level.m_9598_().m_175515_(com.stal111.forbidden_arcanus.core.registry.FARegistries.RITUAL);
        // Ritual t:a wants an iron ingot in the forge, two diamonds, 10 of the first essence and 5
        // of the last, and tier 1; j10 shows those needs as Aureal 0/10 and XP 0/5.
        Registry.m_122965_(rituals, new ResourceLocation("t:a"), new Ritual(of("iron_ingot"), List.of(new RitualInput(of("diamond"), 2)), new EssencesDefinition(10, 0, 0, 5), null, 1));
        // Ritual t:b asks for tier 3 and no essences, so once j10 raises the forge to tier 3 no
        // essence or tier complaint is left.
        Registry.m_122965_(rituals, new ResourceLocation("t:b"), new Ritual(of("gold_ingot"), List.of(new RitualInput(of("emerald"), 1)), new EssencesDefinition(0, 0, 0, 0), null, 3));
    }

    static ItemStack stack(String id) { return new ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }
    static Ingredient of(String id) { return Ingredient.m_43929_(stack(id).m_41720_()); }

    static HephaestusForgeBlockEntity forge(BlockPos pos, boolean active, int tier) {
        level.m_7731_(pos, FORGE.m_49966_().m_61124_(HephaestusForgeBlock.ACTIVATED, active).m_61124_(HephaestusForgeBlock.TIER, tier), 3);
        return (HephaestusForgeBlockEntity) level.m_7702_(pos);
    }

    static void pedestal(BlockPos forge, int offset, String item) {
        // offset is an index into RitualManager.PEDESTAL_OFFSETS, not a distance; the chosen
        // offset is added to the forge position.
        BlockPos pos = forge.m_121955_(RitualManager.PEDESTAL_OFFSETS.get(offset));
        // A null item places Blocks.f_50016_ instead of a pedestal, which the tests use to take a
        // pedestal away again.
        level.m_7731_(pos, (item == null ? net.minecraft.world.level.block.Blocks.f_50016_ : new PedestalBlockEntity.PedestalBlock()).m_49966_(), 3);
        if (item != null) ((PedestalBlockEntity) level.m_7702_(pos)).setStack(stack(item));
    }

    @Test
    void j10ClickExplainsFirstFailingCheck() {
        var player = Launch.boot().player();
        BlockPos pos = new BlockPos(200, 64, 200);
        var forge = forge(pos, false, 1);
        ItemStack gavel = new ItemStack(new com.stal111.forbidden_arcanus.common.item.RitualStarterItem(new Item.Properties(), 4)), held = player.m_21205_();
        player.m_21008_(InteractionHand.MAIN_HAND, gavel);
        List<String> said = new ArrayList<>();
        Runnable click = () -> {
            int before = player.messages.size();
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
            // Records only the first new message, with its first 18 characters cut off, or an
            // empty string when the click sent nothing, so said gets exactly one entry per click.
            said.add(player.messages.size() == before ? "" : player.messages.get(before).getString().substring(18));
        };
        // Zero remaining uses gives the first message; each later step fixes one more check, so
        // the next check in order is the one reported.
        gavel.m_41784_().m_128405_("RemainingUses", 0);
        click.run();
        gavel.m_41784_().m_128405_("RemainingUses", 1);
        click.run();
        forge(pos, true, 1);
        click.run();
        forge.setStack(4, stack("iron_ingot"));
        pedestal(pos, 0, "diamond");
        click.run();
        pedestal(pos, 1, "diamond");
        click.run();
        forge.setStack(4, stack("gold_ingot"));
        pedestal(pos, 0, "emerald");
        pedestal(pos, 1, null);
        click.run();
        forge(pos, true, 3);
        click.run();
        // Starts a ritual directly, so the last click meets a ritual that is already running.
        forge.getRitualManager().tryStartRitual(forge.getEssenceManager().storage, started -> {});
        click.run();
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        assertEquals("this gavel|check the|no matching|check the|insufficient stored|ingredients match,||a ritual",
                String.join("|", said.stream().map(s -> s.replaceAll("^(\\S+ \\S+).*", "$1")).toList()));
        assertTrue(said.get(3).contains("pedestal: 2 x " + stack("diamond").m_41786_().getString() + ". Remove"), said.get(3));
        assertTrue(said.get(4).contains("Aureal 0/10, Souls 0/0, Blood 0/0, XP 0/5."), said.get(4));
    }

    @Test
    void j11StartRescansPedestalsAndIsRefusedWhileRunning() throws Exception {
        BlockPos pos = new BlockPos(300, 64, 300);
        var forge = forge(pos, true, 1);
        forge.setStack(4, stack("iron_ingot"));
        var storage = forge.getEssenceManager().storage;
        storage.values = new EssencesDefinition(10, 0, 0, 5);
        pedestal(pos, 0, "diamond");
        pedestal(pos, 1, "diamond");
        pedestal(pos, 0, null); // unreported: the stock cache keeps this diamond beside the next one
        pedestal(pos, 2, "diamond");
        List<Boolean> answers = new ArrayList<>();
        RitualManager manager = forge.getRitualManager();
        manager.tryStartRitual(storage, answers::add);
        // cachedIngredients is private, so it is read by reflection, and its keys are copied right
        // after the first start.
        var field = RitualManager.class.getDeclaredField("cachedIngredients");
        field.setAccessible(true);
        Map<?, ?> cache = (Map<?, ?>) field.get(manager);
        Set<?> running = Set.copyOf(cache.keySet());
        // Removing a pedestal while the ritual runs must not touch the cache, and the second start
        // must answer false.
        pedestal(pos, 2, null);
        manager.tryStartRitual(storage, answers::add);
        assertEquals(List.of(true, false), answers);
        // Only pedestals 1 and 2 hold diamonds at start time, so two keys show that the start
        // rescanned the pedestals rather than kept the diamond taken from pedestal 0.
        assertEquals(2, running.size());
        assertEquals(running, cache.keySet());
    }
}
