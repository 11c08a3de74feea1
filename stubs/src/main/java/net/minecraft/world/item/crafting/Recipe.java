// Stand-in for Minecraft 1.20.1's Recipe.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public interface Recipe<C> {
  ResourceLocation m_6423_();
  NonNullList<Ingredient> m_7527_();
  ItemStack m_8043_(RegistryAccess access);
  RecipeType<?> m_6671_();
}
