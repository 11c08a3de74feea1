/*
 * Two client tests of what ClientPresentation does. The first draws the logo and splash into a
 * recording GuiGraphics, then checks the title art's blit and where the splash text lands. The
 * second plays sounds on a fresh SoundEngine while the client level is swapped for a
 * scorchedarchitect dimension. It checks which sounds start and which a tick stops, and that
 * nothing is stopped once the previous level is back.
 */
package dratevio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.crafting.RecipeManager;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class TitleAndMusicTest {
    /** Records the last blit and where the last string was drawn. */
    private static final class Recording extends GuiGraphics {
        /**
         * blit stays "" until something is blitted, and text holds the pose translation at the
         * last string draw.
         */
        String blit = ""; Vector3f text;
        Recording() { super(Minecraft.m_91087_(), new MultiBufferSource.BufferSource()); }
        /**
         * Only the texture, position and size go into the record; the UVs and texture size are
         * ignored.
         */
        @Override public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uw, int vh, int texW, int texH) {
            blit = texture + " " + x + "," + y + " " + w + "x" + h;
        }
        @Override public int m_280056_(Font font, String value, int x, int y, int color, boolean shadow) {
            // The position is read from the pose matrix, so it reflects the splash's translate
            // rather than the x and y arguments.
            text = m_280168_().m_85850_().m_252922_().getTranslation(new Vector3f());
            // Nothing is drawn; x is returned only to satisfy the return type.
            return x;
        }
    }

    @Test
    void j27TitleArtAndSplashLineUp() {
        Recording graphics = new Recording();
        // 854x480 with top 30: the top clamps to 12 and the height is 143, so the art is 286 wide and centred.
        new LogoRenderer().m_280118_(graphics, 854, 1.0F, 30);
        // 284 = (854 - 286) / 2, and y is the clamped 12.
        assertEquals("borrowed_dawn:textures/gui/title.png 284,12 286x143", graphics.blit);

        new SplashRenderer("Dawn!").m_280672_(graphics, 854, Minecraft.m_91087_().f_91062_, 0);
        // 427 + 128.7 = 555.7.
        assertEquals(854 / 2 + 143 * 0.9F, graphics.text.x, 1e-3);
        // 12 + 122.98 + 2 = 136.98, within 1e-3.
        assertEquals(12 + 143 * 0.86F + 2, graphics.text.y, 1e-3);
    }

    private static SoundInstance sound(String location, SoundSource source) {
        // Only the location and source are overridden, since they are all the presentation code is
        // expected to look at here.
        return new SoundInstance() {
            @Override public ResourceLocation m_7904_() { return new ResourceLocation(location); }
            @Override public SoundSource m_8070_() { return source; }
        };
    }

    @Test
    void j28ForeignMusicIsSilencedInTheScorchedDimension() {
        Minecraft client = Minecraft.m_91087_();
        ClientLevel previous = client.f_91073_;
        SoundEngine engine = new SoundEngine();
        SoundInstance foreign = sound("minecraft:music.game", SoundSource.MUSIC);
        SoundInstance own = sound("scorchedarchitect:music.ash", SoundSource.MUSIC);
        SoundInstance block = sound("minecraft:block.stone", SoundSource.BLOCKS);
        // foreign starts before the level changes, so it is already playing when the dimension is
        // entered.
        engine.m_120312_(foreign);
        try {
            // The client level is replaced with one whose dimension key is scorchedarchitect:ash;
            // registry access comes from the previous level when there is one.
            client.f_91073_ = new ClientLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("scorchedarchitect", "ash")),
                    previous == null ? null : previous.m_9598_(), new RecipeManager());
            SoundInstance later = sound("minecraft:music.menu", SoundSource.MUSIC);
            engine.m_120312_(later);
            engine.m_120312_(own);
            engine.m_120312_(block);
            // Foreign music started inside the dimension never starts, while music already playing
            // keeps going until a tick.
            assertFalse(engine.m_120305_(later));
            assertTrue(engine.m_120305_(foreign));
            // A tick stops foreign, but the dimension's own music and the non-music block sound
            // stay.
            engine.m_120302_(false);
            assertFalse(engine.m_120305_(foreign));
            assertTrue(engine.m_120305_(own) && engine.m_120305_(block));
        } finally {
            // The previous level is restored in finally, so a failure doesn't leave later tests in
            // the dimension.
            client.f_91073_ = previous;
        }
        // Back in the previous level, foreign music starts and survives a tick.
        engine.m_120312_(foreign);
        engine.m_120302_(false);
        assertTrue(engine.m_120305_(foreign));
    }
}
