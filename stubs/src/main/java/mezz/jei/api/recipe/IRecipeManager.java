// Stand-in for JEI's IRecipeManager and its lookup.
package mezz.jei.api.recipe;
import mezz.jei.api.recipe.category.IRecipeCategory;
public interface IRecipeManager { Lookup<IRecipeCategory<?>> createRecipeCategoryLookup(); Lookup createRecipeLookup(IRecipeCategory.RecipeType t);
java.util.Optional createRecipeLayoutDrawable(Object c, Object r, Object f); interface Lookup<R> { Lookup<R> limitFocus(java.util.List f); java.util.stream.Stream<R> get(); } }
