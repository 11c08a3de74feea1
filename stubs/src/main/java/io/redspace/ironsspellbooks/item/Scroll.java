// Stand-in for Iron's Spellbooks' Scroll: named after its spell, level as tooltip.
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Scroll extends Item {
    public Scroll() { super(new Item.Properties()); }
    @Override public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("spell." + ISpellContainer.get(stack).getSpellAtIndex(0).getSpell().toString().replace(':', '.'));
    }
    @Override public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        lines.add(Component.m_237113_("Level " + ISpellContainer.get(stack).getSpellAtIndex(0).getLevel()));
    }
}
