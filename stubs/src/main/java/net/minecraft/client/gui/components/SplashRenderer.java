// Stand-in for Minecraft 1.20.1's SplashRenderer (net.minecraft.client.gui.components): draws the splash text beside the logo.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class SplashRenderer {
    private final String f_283834_;

    public SplashRenderer(String splash) { this.f_283834_ = splash; }

    public void m_280672_(GuiGraphics graphics, int screenWidth, Font font, int color) {
        graphics.m_280168_().m_85836_();
        // Skips Minecraft's tilt and pulsing scale, so the text is flat.
        graphics.m_280168_().m_252880_(screenWidth / 2 + 123, 69.0F, 0.0F);
        graphics.m_280056_(font, f_283834_, -font.m_92895_(f_283834_) / 2, -8, 16776960 | color, true);
        graphics.m_280168_().m_85849_();
    }
}
