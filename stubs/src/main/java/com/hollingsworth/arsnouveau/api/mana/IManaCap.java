// Stand-in for Ars Nouveau's mana capability.
package com.hollingsworth.arsnouveau.api.mana;

public interface IManaCap { double getCurrentMana(); int getMaxMana(); int getGlyphBonus(); }
