// Stand-in for Ars Nouveau's player data capability.
package com.hollingsworth.arsnouveau.common.capability;

public interface IPlayerCap { java.util.Collection<?> getKnownGlyphs(); }
