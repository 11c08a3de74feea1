// Stand-in for Minecraft 1.20.1's LogoRenderer (net.minecraft.client.gui.components): draws the title logo centred at a top.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class LogoRenderer {
    public static final ResourceLocation f_263737_ = new ResourceLocation("textures/gui/title/minecraft.png");

    public void m_280118_(GuiGraphics graphics, int screenWidth, float alpha, int top) {
        graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        graphics.m_280411_(f_263737_, screenWidth / 2 - 128, top, 256, 44, 0.0F, 0.0F, 256, 44, 256, 64);
        graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
