// Stand-in for Forbidden Arcanus's RitualManager: works from the ingredients pedestals reported.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

import com.stal111.forbidden_arcanus.common.block.HephaestusForgeBlock;
import com.stal111.forbidden_arcanus.common.block.entity.PedestalBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.UpgradeTierResult;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;
import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class RitualManager {
    public static final List<Vec3i> PEDESTAL_OFFSETS = List.of(new Vec3i(3, 0, 0), new Vec3i(-3, 0, 0), new Vec3i(0, 0, 3), new Vec3i(0, 0, -3),
            new Vec3i(2, 0, 2), new Vec3i(2, 0, -2), new Vec3i(-2, 0, 2), new Vec3i(-2, 0, -2));
    private final HephaestusForgeBlockEntity forge;
    private final HashMap<PedestalBlockEntity, ItemStack> cachedIngredients = new HashMap<>();
    private ServerLevel level;
    private BlockPos pos;
    private Ritual validRitual, activeRitual;
    public RitualManager(HephaestusForgeBlockEntity forge) { this.forge = forge; }
    public void setup(ServerLevel level, BlockPos pos) { this.level = level; this.pos = pos; }
    public boolean isRitualActive() { return activeRitual != null; }

    public void updateIngredient(PedestalBlockEntity pedestal, ItemStack stack, EssencesDefinition essences) {
        if (stack.m_41619_()) cachedIngredients.remove(pedestal); else cachedIngredients.put(pedestal, stack);
        updateValidRitual(essences);
    }

    public void updateValidRitual(EssencesDefinition essences) {
        validRitual = level.m_9598_().m_175515_(FARegistries.RITUAL).stream().filter(r -> canStartRitual(r, essences)).findFirst().orElse(null);
    }

    public boolean canStartRitual(Ritual ritual, EssencesDefinition essences) {
        int tier = forge.m_58900_().m_61143_(HephaestusForgeBlock.TIER);
        return ritual.checkIngredients(new ArrayList<>(cachedIngredients.values()), forge.getStack(4)) && tier >= ritual.tier()
                && !(ritual.result() instanceof UpgradeTierResult u && u.getRequiredTier() != tier) && essences.covers(ritual.essences());
    }

    public void tryStartRitual(EssencesStorage storage, BooleanConsumer consumer) {
        boolean start = validRitual != null && canStartRitual(validRitual, storage.immutable());
        if (start) activeRitual = validRitual;
        consumer.accept(start);
    }
}
