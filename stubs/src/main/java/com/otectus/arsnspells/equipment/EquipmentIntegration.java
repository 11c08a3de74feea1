// Stand-in for Ars'n'Spells' EquipmentIntegration: Iron's mana modifier (base 100).
package com.otectus.arsnspells.equipment;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.otectus.arsnspells.bridge.SharedPoolCeiling;
import net.minecraft.world.entity.player.Player;

public class EquipmentIntegration {
    public static double applyArsBonusesToIrons(Player player, double perPercent) {
        IManaCap mana = CapabilityRegistry.getMana(player).orElse(null);
        return SharedPoolCeiling.issPrimaryModifierAmount(0, 100, mana == null ? 0 : mana.getMaxMana(), 1);
    }
}
