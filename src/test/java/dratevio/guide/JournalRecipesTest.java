/*
 * Checks the journal's JEI bridge in two ways. Hovering a recipe slot and pressing R or U hands
 * JEI a focus, and JournalRecipes.choices lists the recipes that make an item, ranked and cached.
 * A fresh JEI runtime is given to the plugin before each test, and jei.shown records, in order,
 * each focus or recipe the journal asked JEI to show. The screen helpers come from JournalTest,
 * and the open screen is closed after each test.
 */
package dratevio.guide;

import static dratevio.guide.JournalTest.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.runtime.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JournalRecipesTest {
   final JeiRuntime jei = new JeiRuntime();
   final JournalRecipes plugin = new JournalRecipes();
   @BeforeEach void runtime() { host.Launch.boot(); plugin.onRuntimeAvailable(jei); }
   @AfterEach void close() { Minecraft.m_91087_().m_91152_(null); }

   void assertShown(int index, RecipeIngredientRole role, String item) {
      // Entry index of jei.shown must be a focus with the given role on the given item.
      var focus = (JeiRuntime.Focus) jei.shown.get(index);
      assertEquals(role, focus.role()); assertEquals(JournalData.item(item).m_41720_(), ((ItemStack) focus.value()).m_41720_());
   }

   @Test void j5RecipesThroughJei() {
      JournalScreen s = open("/bdguide basics/first_steps");
      s.testSpread(1);
      // The crafting table's recipe (4 inputs, then the result) is centred in the page at scale 1.55.
      render(s, 73.5 + 81 * 1.55, 258.5); s.m_7933_(GLFW_KEY_R, 0, 0);
      // 9 is the centre of the first slot, an oak plank, so U asks for its uses as an input.
      render(s, 73.5 + 9 * 1.55, 258.5); s.m_7933_(GLFW_KEY_U, 0, 0);
      assertShown(0, RecipeIngredientRole.OUTPUT, "minecraft:crafting_table"); assertShown(1, RecipeIngredientRole.INPUT, "minecraft:oak_planks");
      click(s, 187, 421); click(s, 226, 210); click(s, 329, 367);
      for (int i = 0; i < 3; i++) { click(s, 230, 367); click(s, 157, 367); }
      assertEquals(List.of("minecraft:chest", "minecraft:crafting_table", "minecraft:stick"),
         jei.shown.subList(2, 5).stream().map(r -> ((Recipe<?>) r).m_6423_().toString()).toList());
      click(s, 187, 421); s.testSpread(2); render(s, 213, 210); s.m_7933_(GLFW_KEY_U, 0, 0);
      assertShown(5, RecipeIngredientRole.INPUT, "minecraft:chest");
   }

   static Recipe<?> diamond(String type, String id) {
      RecipeType<?> kind = RecipeType.m_44119_(type);
      // A smelting recipe with an empty ingredient that makes a diamond; its reported type is
      // replaced by the named one, so one class can pose as each kind.
      return new SmeltingRecipe(new ResourceLocation("test", id), "", CookingBookCategory.MISC, Ingredient.f_43901_, JournalData.item("minecraft:diamond"), 0, 200) {
         @Override public RecipeType<?> m_6671_() { return kind; }
      };
   }

   @Test void choicesRankThenTitleThenIdAndCacheOnlyWithARuntime() {
      RecipeManager manager = Minecraft.m_91087_().f_91073_.m_7465_();
      List<Recipe<?>> old = List.copyOf(manager.m_44051_()), all = new ArrayList<>(old);
      String[] types = {"anvil_crafting", "pressing", "smelting", "infusion", "ritual", "crafting", "crafting"};
      // Ids run backwards against the type order: anvil_crafting gets g, pressing f, and so on
      // down to the two crafting recipes, b and a.
      for (int i = 0; i < types.length; i++) all.add(diamond(types[i], String.valueOf((char) ('g' - i))));
      try {
         assertTrue(JournalRecipes.choices("minecraft:diamond", false).isEmpty());
         manager.m_44024_(all);
         // Still empty after the recipes are replaced, because the earlier empty answer is kept
         // while the runtime lasts.
         assertTrue(JournalRecipes.choices("minecraft:diamond", false).isEmpty());
         plugin.onRuntimeUnavailable();
         // With no runtime the answer stays empty.
         assertTrue(JournalRecipes.choices("minecraft:diamond", false).isEmpty());
         plugin.onRuntimeAvailable(jei);
         // a and b share a type, so their ids order them; the rest come out d, c, e, f, g, against
         // their id order, so rank or title decides before id does.
         assertEquals(List.of("test:a", "test:b", "test:d", "test:c", "test:e", "test:f", "test:g"),
            JournalRecipes.choices("minecraft:diamond", false).stream().map(JournalRecipes.Choice::id).toList());
      } finally {
         manager.m_44024_(old); plugin.onRuntimeAvailable(jei);
      }
   }
}
