// Stand-in for AsteorBar's Ars Nouveau mana bar.
package com.afoxxvi.asteorbar.overlay.parts;

import com.afoxxvi.asteorbar.utils.Utils;
import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

public class ArsNouveauOverlay extends SimpleBarOverlay {
    private int maxMana;
    public Parameters getParameters(net.minecraft.world.entity.player.Player player) {
        IManaCap mana = CapabilityRegistry.getMana(player).orElse(null);
        if (mana == null) return null;
        Parameters p = new Parameters();
        p.value = mana.getCurrentMana(); p.capacity = maxMana = mana.getMaxMana(); p.centerText = Utils.formatNumber(p.value); p.centerColor = 0x7F3FFF;
        return p;
    }
}
