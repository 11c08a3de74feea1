// Stand-in for Iron's Spellbooks' SpellData: a spell in a slot.
package io.redspace.ironsspellbooks.api.spells;

public record SpellData(net.minecraft.resources.ResourceLocation getSpell, int getLevel) {}
