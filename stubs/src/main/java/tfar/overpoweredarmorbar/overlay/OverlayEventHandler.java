// Stand-in for the overpowered armor bar's HUD handler.
package tfar.overpoweredarmorbar.overlay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class OverlayEventHandler {
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int width, int height) {
        int x = width / 2 - 91, y = height - gui.leftHeight;
        graphics.m_280509_(x, y, x + 80, y + 9, 0xFFC0C0C0);
        gui.leftHeight += 10;
    }
}
