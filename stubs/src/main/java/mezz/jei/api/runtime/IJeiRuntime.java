// Stand-in for JEI's IJeiRuntime with helpers, focus factory, recipes GUI.
package mezz.jei.api.runtime;
import java.util.List;
import mezz.jei.api.recipe.*;
public interface IJeiRuntime { IRecipeManager getRecipeManager(); IJeiRuntime getRecipesGui(); IJeiRuntime getJeiHelpers(); IJeiRuntime getFocusFactory();
IFocus createFocus(RecipeIngredientRole r, Object type, Object v); Object createFocusGroup(List f); void show(IFocus f); void showRecipes(Object c, List r, List f); }
