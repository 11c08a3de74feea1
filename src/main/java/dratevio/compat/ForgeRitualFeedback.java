/*
 * When a player right-clicks a Hephaestus Forge with a ritual starter item on the server, this
 * works out why no ritual would start and sends the reason as a chat message. diagnose checks in
 * order: a running ritual, remaining gavel uses, the activated floor, whether any ritual can
 * start, a ritual matching the center item, pedestal ingredients, tier or enhancer limits, and
 * finally essence amounts. The first failing check decides the text, and an empty string means
 * there is nothing to report. It depends on ForgeRitualAccess being mixed into RitualManager so
 * the pedestal cache is fresh before the checks run.
 */
package dratevio.compat;

import com.stal111.forbidden_arcanus.common.block.HephaestusForgeBlock;
import com.stal111.forbidden_arcanus.common.block.entity.PedestalBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualInput;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.UpgradeTierResult;
import com.stal111.forbidden_arcanus.common.item.RitualStarterItem;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "borrowed_dawn_companion")
public final class ForgeRitualFeedback {
    @SubscribeEvent
    public static void use(PlayerInteractEvent.RightClickBlock event) {
        // Runs only on server levels, with a ritual starter held and a forge block entity at the
        // clicked position.
        if (!(event.getLevel() instanceof ServerLevel level)
                || !(event.getItemStack().m_41720_() instanceof RitualStarterItem)
                || !(level.m_7702_(event.getPos()) instanceof HephaestusForgeBlockEntity forge)) {
            return;
        }
        String message = diagnose(forge, event.getItemStack());
        // An empty message means the level is not a server level or some ritual can start, so
        // nothing is sent.
        if (!message.isEmpty()) {
            event.getEntity().m_5661_(Component.m_237113_(message), false);
        }
    }

    public static String diagnose(HephaestusForgeBlockEntity forge, ItemStack gavel) {
        if (!(forge.m_58904_() instanceof ServerLevel level)) {
            return "";
        }
        if (forge.getRitualManager().isRitualActive()) {
            return "Hephaestus Forge: a ritual is already running.";
        }
        if (!(gavel.m_41720_() instanceof RitualStarterItem starter) || !starter.canStartRitual(gavel)) {
            return "Hephaestus Forge: this gavel has no ritual uses remaining. Craft another gavel.";
        }
        BlockState state = forge.m_58900_();
        if (!state.m_61143_(HephaestusForgeBlock.ACTIVATED)) {
            return "Hephaestus Forge: check the floor pattern. The Journal's Forge guide has a floor projection.";
        }
        RitualManager manager = forge.getRitualManager();
        EssencesDefinition essences = forge.getEssenceManager().getCurrentEssences();
        ((ForgeRitualAccess) manager).drateVio$refresh(essences);
        Registry<Ritual> rituals = level.m_9598_().m_175515_(FARegistries.RITUAL);
        // If any registered ritual can start, the click will succeed and no diagnosis is needed.
        if (rituals.stream().anyMatch(ritual -> manager.canStartRitual(ritual, essences))) {
            return "";
        }

        int tier = state.m_61143_(HephaestusForgeBlock.TIER);
        // Reads slot 4 as the centerpiece that rituals' main ingredients are tested against.
        ItemStack center = forge.getStack(4);
        Ritual centralRitual = null;
        // A tier-upgrade ritual is chosen only if its required tier equals the forge tier, and
        // choosing it ends the search; otherwise the first plain match is kept. For example, at
        // tier 2 an upgrade needing tier 2 replaces an earlier plain match, while one needing tier
        // 3 is skipped.
        for (Ritual candidate : rituals) {
            if (!candidate.mainIngredient().test(center)) {
                continue;
            }
            if (!(candidate.result() instanceof UpgradeTierResult upgrade)) {
                centralRitual = centralRitual == null ? candidate : centralRitual;
                continue;
            }
            if (upgrade.getRequiredTier() == tier) {
                centralRitual = candidate;
                break;
            }
        }
        if (centralRitual == null) {
            return "Hephaestus Forge: no matching ritual for this center item at Tier " + tier
                    + ". Put the centerpiece in the central slot; use the Journal's exact tier recipe.";
        }

        List<ItemStack> pedestals = new ArrayList<>();
        // Gathers non-empty stacks from pedestal block entities at each offset around the forge,
        // the same scan the mixin uses to fill the manager's cache.
        for (Vec3i offset : RitualManager.PEDESTAL_OFFSETS) {
            BlockPos pedestalPos = forge.m_58899_().m_121955_(offset);
            if (level.m_46805_(pedestalPos)
                    && level.m_7702_(pedestalPos) instanceof PedestalBlockEntity pedestal
                    && !pedestal.getStack().m_41619_()) {
                pedestals.add(pedestal.getStack());
            }
        }
        if (!centralRitual.checkIngredients(pedestals, center)) {
            List<String> names = new ArrayList<>();
            // Names each input by its amount and the first listed item; inputs with no listed
            // items are left out.
            for (RitualInput input : centralRitual.inputs()) {
                ItemStack[] options = input.ingredient().m_43908_();
                if (options.length > 0) {
                    names.add(input.amount() + " x " + options[0].m_41786_().getString());
                }
            }
            return "Hephaestus Forge: check the eight marked pedestal positions at forge height. Use one item per pedestal: "
                    + String.join(", ", names) + ". Remove extra ingredients.";
        }
        // With every essence at Integer.MAX_VALUE, a failure here cannot be caused by essence, so
        // it points to tier or enhancer requirements.
        EssencesDefinition unlimited = new EssencesDefinition(Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
        if (!manager.canStartRitual(centralRitual, unlimited)) {
            return "Hephaestus Forge: ingredients match, but the tier or enhancer requirements do not. "
                    + "Check this ritual's Journal page.";
        }
        // Reaching this point means only essence falls short, so the message reports stored
        // amounts against the ritual's base cost.
        EssencesDefinition cost = centralRitual.essences();
        return "Hephaestus Forge: insufficient stored essence. Stored / base cost: Aureal "
                + essences.aureal() + "/" + cost.aureal() + ", Souls " + essences.souls() + "/" + cost.souls()
                + ", Blood " + essences.blood() + "/" + cost.blood() + ", XP " + essences.experience()
                + "/" + cost.experience() + ". Enhancers may modify costs.";
    }
}
