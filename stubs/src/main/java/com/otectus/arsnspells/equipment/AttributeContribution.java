// Stand-in for Ars'n'Spells' AttributeContribution: 1 + modifier amounts.
package com.otectus.arsnspells.equipment;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeContribution {
    public static double additiveAmplification(java.util.Collection<AttributeModifier> mods) { return 1 + mods.stream().mapToDouble(AttributeModifier::m_22218_).sum(); }
}
