// Stand-in for Ars Nouveau's PerkAttributes: max mana.
package com.hollingsworth.arsnouveau.api.perk;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.*;

public class PerkAttributes {
    static final Attribute A = new RangedAttribute("ars_nouveau.perk.max_mana", 0, 0, 10000);
    public static final Supplier<Attribute> MAX_MANA = () -> A;
}
