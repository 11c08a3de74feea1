// Stand-in for Minecraft 1.20.1's SmeltingRecipe.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class SmeltingRecipe implements Recipe<Object> {
  private final ResourceLocation id; private final Ingredient input; private final ItemStack result;
  /**
   * Drops group, category, xp and cooking time, which Minecraft's recipe keeps.
   */
  public SmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient input, ItemStack result, float xp, int time) { this.id = id; this.input = input; this.result = result; }
  public ResourceLocation m_6423_() { return id; }
  public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, input); }
  public ItemStack m_8043_(RegistryAccess access) { return result; }
  public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }
}
