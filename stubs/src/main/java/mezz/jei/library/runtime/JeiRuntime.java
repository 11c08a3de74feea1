// Stand-in for JEI's runtime over the client level's recipes, a category per recipe type; `shown` logs the recipes GUI.
package mezz.jei.library.runtime;

import java.util.*;
import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Unlike JEI, one object serves as runtime, recipe manager, recipes GUI, helpers and focus
 * factory; show and showRecipes only append to shown, and a focus group is the plain list of foci.
 */
public class JeiRuntime implements IJeiRuntime, IRecipeManager {
   public List<Object> shown = new ArrayList<>();
   public IRecipeManager getRecipeManager() { return this; } public IJeiRuntime getRecipesGui() { return this; }
   public IJeiRuntime getJeiHelpers() { return this; } public IJeiRuntime getFocusFactory() { return this; }
   public IFocus createFocus(RecipeIngredientRole r, Object type, Object v) { return new Focus(r, v); }
   public Object createFocusGroup(List f) { return f; }
   public void show(IFocus f) { shown.add(f); }
   public void showRecipes(Object c, List r, List f) { shown.addAll(r); }
   public Lookup<IRecipeCategory<?>> createRecipeCategoryLookup() { return new Find(null, List.of()); }
   public Lookup createRecipeLookup(IRecipeCategory.RecipeType t) { return new Find(t.getUid(), List.of()); }
   public Optional createRecipeLayoutDrawable(Object c, Object r, Object f) { return Optional.of(new Layout((Recipe<?>) r, new int[2])); }
   static ItemStack result(Recipe r) { return r.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()); }
   static ResourceLocation uid(Recipe r) { return new ResourceLocation(r.m_6671_().toString()); }

   public record Focus(RecipeIngredientRole role, Object value) implements IFocus {
      /**
       * Only item-stack foci match: an input focus tests every ingredient, and an output focus
       * compares just the result's item, ignoring count and tag.
       */
      boolean matches(Recipe<?> r) { return value instanceof ItemStack s && (role == RecipeIngredientRole.INPUT ? r.m_7527_().stream().anyMatch(i -> i.test(s)) : result(r).m_41720_() == s.m_41720_()); }
   }
   record Find(ResourceLocation type, List focus) implements Lookup {
      public Find limitFocus(List f) { return new Find(type, f); }
      public java.util.stream.Stream get() {
         var s = Minecraft.m_91087_().f_91073_.m_7465_().m_44051_().stream().filter(r -> (type == null || type.equals(uid(r))) && (focus.isEmpty() || focus.stream().anyMatch(f -> ((Focus) f).matches(r))));
         return type == null ? s.map(r -> new Category(new IRecipeCategory.RecipeType<>(uid(r)))).distinct() : s;
      }
   }
   record Category(RecipeType<Recipe> getRecipeType) implements IRecipeCategory<Recipe> {
      public Component getTitle() { return Component.m_237113_(getRecipeType.getUid().m_135815_()); }
      public int getWidth() { return 180; } public int getHeight() { return 18; }
      public ResourceLocation getRegistryName(Recipe r) { return r.m_6423_(); }
   }
   record Layout(Recipe<?> r, int[] at) implements IRecipeLayoutDrawable {
      ItemStack slot(int i) { var in = r.m_7527_(); return i == in.size() ? result(r) : Arrays.stream(in.get(i).m_43908_()).findFirst().orElse(ItemStack.f_41583_); }
      public void setPosition(int x, int y) { at[0] = x; at[1] = y; } public void tick() {}
      public void drawRecipe(net.minecraft.client.gui.GuiGraphics g, int x, int y) { for (int i = 0; i <= r.m_7527_().size(); i++) g.m_280480_(slot(i), at[0] + i * 18 + 1, at[1] + 1); }
      public Optional<ItemStack> getItemStackUnderMouse(int x, int y) { x -= at[0]; y -= at[1]; return x < 0 || y < 0 || y > 17 || x / 18 > r.m_7527_().size() ? Optional.empty() : Optional.of(slot(x / 18)); }
   }
}
