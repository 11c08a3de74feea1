// Stand-in for Iron's Spellbooks' ISpellContainer: slots on tag ISB_Spells (n; "i" = {id, level}).
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    int getMaxSpellCount(); boolean isEmpty(); SpellData getSpellAtIndex(int index);
    static ISpellContainer get(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("ISB_Spells")) return null;
        CompoundTag c = tag.m_128469_("ISB_Spells");
        return new ISpellContainer() {
            public int getMaxSpellCount() { return c.m_128451_("n"); }
            public boolean isEmpty() { return java.util.stream.IntStream.range(0, getMaxSpellCount()).noneMatch(i -> c.m_128441_("" + i)); }
            public SpellData getSpellAtIndex(int i) {
                CompoundTag s = c.m_128469_("" + i);
                return s.m_128441_("id") ? new SpellData(new ResourceLocation(s.m_128461_("id")), s.m_128451_("level")) : null;
            }
        };
    }
    static void createScrollContainer(ResourceLocation spell, int level, ItemStack stack) {
        CompoundTag c = new CompoundTag(), s = new CompoundTag();
        c.m_128405_("n", 1);
        if (spell != null) { s.m_128359_("id", spell.toString()); s.m_128405_("level", level); c.m_128365_("0", s); }
        stack.m_41784_().m_128365_("ISB_Spells", c);
    }
}
