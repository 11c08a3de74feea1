// Stand-in for Minecraft 1.20.1's RecipeType.
package net.minecraft.world.item.crafting;
/**
 * m_44119_ only builds the type here, while Minecraft's also registers it.
 */
public interface RecipeType<T extends Recipe<?>> {
  RecipeType<ShapedRecipe> f_44107_ = m_44119_("crafting");
  RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting");
  static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) { return new RecipeType<>() { public String toString() { return name; } }; }
}
