/*
 * Client helpers that size and place the title graphic and its splash text from the screen size.
 * They also silence music whose id does not resolve to scorchedarchitect while the current level's
 * key resolves to scorchedarchitect. The layout methods share titleTop and titleHeight, so the
 * splash follows the drawn title.
 */
package dratevio.client;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public final class ClientPresentation {
    private static final ResourceLocation TITLE = new ResourceLocation("borrowed_dawn", "textures/gui/title.png");

    private ClientPresentation() {
    }

    /**
     * Clamps top to at most screenHeight/40 and at least 6; for example, a height of 480 with top
     * 30 gives 12.
     */
    private static int titleTop(int screenHeight, int top) {
        return Math.max(6, Math.min(top, screenHeight / 40));
    }

    /**
     * Height is the space down to a quarter of the screen plus 48, at least 36, then capped so a
     * 2:1 graphic fits 66% of the width, up to 420. For example, at 854x480 with top 12, the space
     * is 143, the cap is 210, and the result is 143.
     */
    private static int titleHeight(int screenWidth, int screenHeight, int top) {
        int availableHeight = screenHeight / 4 + 48 - top - 13;
        int graphicHeight = (int) (Math.min(420.0D, screenWidth * 0.66D) / 2.0D);
        return Math.min(Math.max(36, availableHeight), graphicHeight);
    }

    public static float splashOffsetX(GuiGraphics graphics, int screenWidth) {
        int screenHeight = graphics.m_280206_();
        int height = titleHeight(screenWidth, screenHeight, titleTop(screenHeight, 30));
        // The splash offset is 90% of the title height, but never more than half the width less
        // 88.
        return Math.min(height * 0.9F, screenWidth / 2.0F - 88.0F);
    }

    public static float splashY(GuiGraphics graphics, int screenWidth) {
        int top = titleTop(graphics.m_280206_(), 30);
        return top + titleHeight(screenWidth, graphics.m_280206_(), top) * 0.86F + 2.0F;
    }

    public static void drawTitle(GuiGraphics graphics, int screenWidth, float alpha, int top) {
        int screenHeight = graphics.m_280206_();
        top = titleTop(screenHeight, top);
        int height = titleHeight(screenWidth, screenHeight, top);
        int width = height * 2;
        graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        // Scales the whole 1774x887 texture into a box twice as wide as it is high, centred
        // horizontally.
        graphics.m_280411_(TITLE, (screenWidth - width) / 2, top, width, height, 0.0F, 0.0F, 1774, 887, 1774, 887);
        // Resets the tint so later draws are not faded by alpha.
        graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static boolean protectedDimension() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return level != null && "scorchedarchitect".equals(level.m_46472_().m_135782_().m_135827_());
    }

    public static boolean foreignMusic(SoundInstance instance) {
        return instance != null
                && instance.m_8070_() == SoundSource.MUSIC
                && !"scorchedarchitect".equals(instance.m_7904_().m_135827_());
    }

    public static boolean suppress(SoundInstance instance) {
        return foreignMusic(instance) && protectedDimension();
    }

    public static void tick(SoundEngine engine, Map<SoundInstance, ?> playing) {
        if (!protectedDimension()) {
            return;
        }
        // Loops over a copy of the keys so that stopping sounds cannot disturb the iteration.
        for (SoundInstance instance : new ArrayList<>(playing.keySet())) {
            if (foreignMusic(instance)) {
                engine.m_120274_(instance);
            }
        }
    }
}
