// Stand-in for Minecraft 1.20.1's ShapelessRecipe.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public record ShapelessRecipe(ResourceLocation m_6423_, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> m_7527_) implements Recipe<Object> {
  public ItemStack m_8043_(RegistryAccess access) { return result; }
  public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
