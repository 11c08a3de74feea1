// Stand-in for AsteorBar's Mekanism bar: chest armor's tag energy/maxEnergy.
package com.afoxxvi.asteorbar.overlay.parts;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;

public class MekanismOverlay extends SimpleBarOverlay {
    public Parameters getParameters(net.minecraft.world.entity.player.Player player) {
        CompoundTag tag = player.m_6844_(EquipmentSlot.CHEST).m_41783_();
        if (tag == null || !tag.m_128441_("maxEnergy")) return null;
        Parameters p = new Parameters();
        p.value = tag.m_128451_("energy"); p.capacity = tag.m_128451_("maxEnergy"); p.centerText = p.value + " FE"; p.centerColor = 0x3FFF3F;
        return p;
    }
}
