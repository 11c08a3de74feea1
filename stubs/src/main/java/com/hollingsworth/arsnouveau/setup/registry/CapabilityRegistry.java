// Stand-in for Ars Nouveau's CapabilityRegistry: capabilities per entity.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.common.capability.IPlayerCap;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;

public class CapabilityRegistry {
    public static final Map<LivingEntity, IManaCap> MANA = new WeakHashMap<>();
    public static final Map<LivingEntity, IPlayerCap> PLAYER_DATA = new WeakHashMap<>();
    /**
     * Looks up a weak map filled by hand, not Ars Nouveau's entity capabilities.
     */
    public static Optional<IManaCap> getMana(LivingEntity e) { return Optional.ofNullable(MANA.get(e)); }
    public static Optional<IPlayerCap> getPlayerDataCap(LivingEntity e) { return Optional.ofNullable(PLAYER_DATA.get(e)); }
}
