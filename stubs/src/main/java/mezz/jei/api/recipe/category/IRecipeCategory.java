// Stand-in for JEI's IRecipeCategory and RecipeType.
package mezz.jei.api.recipe.category;
import net.minecraft.resources.ResourceLocation;
public interface IRecipeCategory<T> { RecipeType<T> getRecipeType(); net.minecraft.network.chat.Component getTitle(); int getWidth(); int getHeight(); ResourceLocation getRegistryName(T r);
record RecipeType<T>(ResourceLocation getUid) {} }
