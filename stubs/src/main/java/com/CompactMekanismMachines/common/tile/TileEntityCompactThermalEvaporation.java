// Stand-in for Compact Mekanism Machines' evaporation tile (no inputInputSlot).
package com.CompactMekanismMachines.common.tile;

public class TileEntityCompactThermalEvaporation { Object inputOutputSlot, outputOutputSlot; }
