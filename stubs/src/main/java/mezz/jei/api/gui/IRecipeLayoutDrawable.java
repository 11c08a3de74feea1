// Stand-in for JEI's IRecipeLayoutDrawable.
package mezz.jei.api.gui;
public interface IRecipeLayoutDrawable { void setPosition(int x, int y); void tick(); void drawRecipe(net.minecraft.client.gui.GuiGraphics g, int x, int y); java.util.Optional<net.minecraft.world.item.ItemStack> getItemStackUnderMouse(int x, int y); }
