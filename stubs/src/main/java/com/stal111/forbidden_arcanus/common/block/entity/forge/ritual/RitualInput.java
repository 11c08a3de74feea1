// Stand-in for Forbidden Arcanus's RitualInput.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

public record RitualInput(net.minecraft.world.item.crafting.Ingredient ingredient, int amount) {}
