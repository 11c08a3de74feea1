/*
 * Connects the journal to JEI: JEI's plugin hooks set or clear the runtime, and static helpers use
 * it to open JEI's recipe screen for an item or to list the recipes that use or produce a journal
 * item. choices builds one Choice per matching recipe and caches the list per item id and
 * direction until the runtime changes. Each Choice later builds its JEI layout lazily, draws it
 * scaled into a box and reports the stack under the mouse. The public helpers return an empty
 * result or do nothing while no runtime is set.
 */
package dratevio.guide;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public final class JournalRecipes implements IModPlugin {
   private static IJeiRuntime runtime;
   /**
    * Keyed by "<id>:<input>", e.g. "minecraft:stone:true"; cleared whenever the runtime is set or
    * removed, because cached Choices hold objects from that runtime.
    */
   private static final Map<String, List<JournalRecipes.Choice>> cache = new HashMap<>();

   public ResourceLocation getPluginUid() {
      return new ResourceLocation("borrowed_dawn_companion", "journal");
   }

   public void onRuntimeAvailable(IJeiRuntime available) {
      runtime = available;
      cache.clear();
   }

   public void onRuntimeUnavailable() {
      runtime = null;
      cache.clear();
   }

   /**
    * One focus wrapped in a list, shared by both lookups and every Choice; input true selects the
    * INPUT role, false the OUTPUT role.
    */
   private static List<IFocus<?>> focus(ItemStack stack, boolean input) {
      return List.of(
         runtime.getJeiHelpers()
            .getFocusFactory()
            .createFocus(input ? RecipeIngredientRole.INPUT : RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, stack)
      );
   }

   /**
    * Returns false without opening anything when no runtime is set or m_41619_ is true for the
    * stack.
    */
   public static boolean show(ItemStack stack, boolean input) {
      if (runtime != null && !stack.m_41619_()) {
         runtime.getRecipesGui()
            .show(
               runtime.getJeiHelpers()
                  .getFocusFactory()
                  .createFocus(input ? RecipeIngredientRole.INPUT : RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, stack)
            );
         return true;
      } else {
         return false;
      }
   }

   public static List<JournalRecipes.Choice> choices(String id, boolean input) {
      // This empty result is not cached, so a call made after the runtime appears builds a real
      // list.
      if (runtime == null) {
         return List.of();
      } else {
         String key = id + ":" + input;
         return cache.computeIfAbsent(key, ignored -> {
            List<JournalRecipes.Choice> result = new ArrayList<>();
            ItemStack stack = JournalData.item(id);
            // A failing item yields an empty list that computeIfAbsent still caches, so it is not
            // retried until the cache is cleared.
            if (stack.m_41619_()) {
               return result;
            } else {
               List<IFocus<?>> focus = focus(stack, input);
               IRecipeManager manager = runtime.getRecipeManager();

               // Only categories with recipes matching the focus are visited, and each matching
               // recipe becomes one Choice.
               for(IRecipeCategory<?> category : manager.createRecipeCategoryLookup().limitFocus(focus).get().toList()) {
                  for(Object recipe : manager.createRecipeLookup(category.getRecipeType()).limitFocus(focus).get().toList()) {
                     result.add(new JournalRecipes.Choice(category, recipe, focus));
                  }
               }

               // Sorted by rank, then category title, then recipe id; lower ranks come first.
               result.sort(Comparator.comparingInt(JournalRecipes.Choice::rank).thenComparing(JournalRecipes.Choice::title).thenComparing(JournalRecipes.Choice::id));
               return result;
            }
         });
      }
   }

   public static final class Choice {
      final IRecipeCategory category;
      final Object recipe;
      final List<IFocus<?>> focuses;
      /**
       * draw builds layout at most once; attempted stops a failed build, left null, from being
       * retried every frame.
       */
      IRecipeLayoutDrawable layout;
      boolean attempted;

      Choice(IRecipeCategory category, Object recipe, List<IFocus<?>> focuses) {
         this.category = category;
         this.recipe = recipe;
         this.focuses = focuses;
      }

      private int rank() {
         // Checks run in order, so the first group wins: "repair_crafting" ranks 90, "crafting" 0,
         // "ritual_crafting" 1, "smelting" 2 and "blasting" 10.
         String path = this.category.getRecipeType().getUid().m_135815_();
         if (path.contains("anvil") || path.contains("repair") || path.contains("information") || path.contains("ingredient_info")) {
            return 90;
         } else if (path.equals("crafting")) {
            return 0;
         } else if (path.contains("crafting") || path.contains("apparatus") || path.contains("infusion") || path.contains("ritual")) {
            return 1;
         } else {
            return path.contains("smelting") ? 2 : 10;
         }
      }

      public String title() {
         return this.category.getTitle().getString();
      }

      public String id() {
         ResourceLocation id = this.category.getRegistryName(this.recipe);
         // Falls back to the category's type uid when the recipe has no registry name, so such
         // recipes tie on this key.
         return id == null ? this.category.getRecipeType().getUid().toString() : id.toString();
      }

      @SuppressWarnings("unchecked")
      public void open() {
         if (JournalRecipes.runtime != null) {
            // Opens JEI on just this one recipe, keeping the original focus.
            JournalRecipes.runtime.getRecipesGui().showRecipes(this.category, List.of(this.recipe), this.focuses);
         }
      }

      @SuppressWarnings("unchecked")
      public ItemStack draw(GuiGraphics graphics, int x, int y, int w, int h, double mouseX, double mouseY) {
         if (JournalRecipes.runtime == null) {
            return ItemStack.f_41583_;
         } else {
            if (!this.attempted) {
               this.attempted = true;
               IRecipeManager manager = JournalRecipes.runtime.getRecipeManager();
               this.layout = (IRecipeLayoutDrawable)manager.createRecipeLayoutDrawable(
                     this.category, this.recipe, JournalRecipes.runtime.getJeiHelpers().getFocusFactory().createFocusGroup(this.focuses)
                  )
                  .orElse(null);
            }

            if (this.layout == null) {
               return ItemStack.f_41583_;
            } else {
               // Fits the category inside the box less 6 units per side, capped at 1.55: a 200x120
               // box and a 150x60 category give min(188/150, 108/60) ≈ 1.253.
               float scale = Math.min(1.55F, Math.min((w - 12.0F) / this.category.getWidth(), (h - 12.0F) / this.category.getHeight()));
               // Centres the scaled recipe; in that example drawX = x + (200 - 188) / 2 = x + 6.
               float drawX = x + (w - this.category.getWidth() * scale) / 2.0F;
               float drawY = y + (h - this.category.getHeight() * scale) / 2.0F;
               // Undoing the translate and scale puts the mouse into the layout's unscaled space,
               // which matches the 0,0 position set below.
               int localX = (int)((mouseX - drawX) / scale);
               int localY = (int)((mouseY - drawY) / scale);
               graphics.m_280168_().m_85836_();
               graphics.m_280168_().m_252880_(drawX, drawY, 4.0F);
               graphics.m_280168_().m_85841_(scale, scale, 1.0F);
               // The pose stack already carries the offset, so the layout sits at its origin; tick
               // runs on every draw.
               this.layout.setPosition(0, 0);
               this.layout.tick();
               this.layout.drawRecipe(graphics, localX, localY);
               graphics.m_280168_().m_85849_();
               // Uses the same local coordinates as the drawing and returns ItemStack.f_41583_
               // when nothing is under the cursor, as the early exits do.
               return (ItemStack)this.layout.getItemStackUnderMouse(localX, localY).orElse(ItemStack.f_41583_);
            }
         }
      }
   }
}
