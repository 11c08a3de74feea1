// Stand-in for Forge's ForgeGui: the overlay HUD; left/rightHeight = height of the bars above the hotbar.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui extends net.minecraft.client.gui.Gui {
  public int leftHeight = 39, rightHeight = 39;
  public ForgeGui(net.minecraft.client.Minecraft minecraft) { super(minecraft, minecraft.m_91291_()); }
}
