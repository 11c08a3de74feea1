// Stand-in for Forbidden Arcanus's Ritual: inputs take one pedestal item each, none left over.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public record Ritual(Ingredient mainIngredient, List<RitualInput> inputs, EssencesDefinition essences, Object result, int tier) {
    public boolean checkIngredients(List<ItemStack> pedestals, ItemStack main) {
        List<ItemStack> left = new ArrayList<>(pedestals);
        for (RitualInput input : inputs) for (int i = 0; i < input.amount(); i++)
            if (!left.remove(left.stream().filter(input.ingredient()).findFirst().orElse(null))) return false;
        return left.isEmpty() && mainIngredient.test(main);
    }
}
