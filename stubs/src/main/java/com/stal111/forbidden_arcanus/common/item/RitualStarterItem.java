// Stand-in for Forbidden Arcanus's RitualStarterItem: usable while "RemainingUses" (absent = all) is above 0.
package com.stal111.forbidden_arcanus.common.item;

import net.minecraft.world.item.*;

public class RitualStarterItem extends Item {
    private final int uses;
    public RitualStarterItem(Properties properties, int uses) { super(properties); this.uses = uses; }
    public boolean canStartRitual(ItemStack stack) { var tag = stack.m_41783_(); return (tag != null && tag.m_128441_("RemainingUses") ? tag.m_128451_("RemainingUses") : uses) > 0; }
}
