/*
 * Drives a booted client and server to check the journal reading pose. A request, or a
 * JournalScreen opened while the book is held, counts as reading only while the server player
 * holds the guide book. A Pose packet goes to the watcher and the reader only when that state
 * flips, and a player who joins late is sent the current state. The held book draws 8 vertices
 * while reading and 4 after. The static game, client and watcher carry over between tests, so
 * stop() resets the screen, the request, both hands and the watcher's queue.
 */
package dratevio.guide;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Launch;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;
import vazkii.patchouli.api.PatchouliAPI;

class ReadingPoseTest {
    static Launch.Game game; static Minecraft mc; static ServerPlayer watcher;
    @BeforeAll static void boot() { game = Launch.boot(); mc = game.client(); watcher = Launch.join("Watcher"); }
    /**
     * JUnit runs this after every test, pass or fail, so each test starts from not-reading with
     * empty hands and an empty watcher queue.
     */
    @AfterEach void stop() { mc.m_91152_(null); request(false); Launch.tick(); hold(false, false); poses(watcher); }

    static void hold(boolean s, boolean c) {
        var book = PatchouliAPI.get().getBookStack(new ResourceLocation("borrowed_dawn_companion:field_guide"));
        game.player().m_21008_(InteractionHand.MAIN_HAND, s ? book : ItemStack.f_41583_);
        mc.f_91074_.m_21008_(InteractionHand.MAIN_HAND, c ? book.m_41777_() : ItemStack.f_41583_);
    }
    static void request(boolean r) { JournalNetwork.CHANNEL.sendToServer(new JournalNetwork.Request(r)); }
    /**
     * Builds the expected packet list: one Pose naming game.player() with the given flag.
     */
    static List<?> pose(boolean r) { return List.of(new JournalNetwork.Pose(game.player().m_20148_(), r)); }
    /**
     * Drains the connection's received list: it returns only the Pose packets but clears
     * everything, so each call sees just what arrived since the previous call.
     */
    static List<?> poses(ServerPlayer p) {
        var poses = p.f_8906_.received.stream().filter(JournalNetwork.Pose.class::isInstance).toList();
        p.f_8906_.received.clear(); return poses;
    }
    /**
     * Draws for the client player in THIRD_PERSON_RIGHT_HAND into a new BufferSource, so its
     * builders hold only this draw's vertices.
     */
    static MultiBufferSource.BufferSource draw() {
        var b = new MultiBufferSource.BufferSource();
        mc.m_91291_().m_269491_(mc.f_91074_, mc.f_91074_.m_21205_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, new PoseStack(), b, mc.f_91073_, 0, 0, 0);
        return b;
    }

    @Test void j9ReadingPose() {
        // The server hand makes the reading state count and the client hand gives draw() a book to
        // render; the drain drops packets left from setup.
        hold(true, true); poses(watcher);
        mc.m_91152_(new JournalScreen("", false));
        Launch.tick();
        assertEquals(pose(true), poses(watcher));
        // A player joining after the flip is still sent Pose(true).
        assertEquals(pose(true), poses(Launch.join("Late")));
        var drawn = draw().builders.values();
        // While reading, exactly one builder is used and it holds 8 vertices.
        assertEquals(List.of(8), drawn.stream().map(b -> b.vertices.size()).toList());
        mc.f_91080_.m_7379_();
        Launch.tick();
        assertEquals(pose(false), poses(watcher));
        assertEquals(4, draw().builders.get(RenderType.m_110451_()).vertices.size());
        mc.m_91152_(new JournalScreen("", false)); Launch.tick();
        // Clearing the client player for one tick while the screen stays open is expected to bring
        // back the 4-vertex drawing once the player is restored.
        var me = mc.f_91074_; mc.f_91074_ = null; Launch.tick(); mc.f_91074_ = me;
        assertEquals(4, draw().builders.get(RenderType.m_110451_()).vertices.size());
    }

    @Test void poseOnlyOnFlip() {
        // With no book held, the request is not a flip, so no packet goes out.
        request(true); assertEquals(List.of(), poses(watcher));
        // Only the server-side hand is filled; the second identical request is not a flip and
        // sends nothing more.
        hold(true, false); request(true); request(true);
        assertEquals(pose(true), poses(watcher));
        // Requesting true with an empty hand counts as not reading, so the state flips to false.
        hold(false, false); request(true);
        assertEquals(pose(false), poses(watcher));
    }

    @Test void sweepAndLogoutDropReaders() {
        for (boolean logout : new boolean[] {false, true}) {
            // Drains both queues so that only packets caused by the following steps are counted.
            hold(true, false); request(true); poses(watcher); poses(game.player());
            if (logout) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(game.player()));
            hold(false, false);
            // Twenty ticks let the sweep see the emptied hand: without logout both players get
            // Pose(false), and after logout the reader is already gone, so nothing is sent.
            for (int i = 0; i < 20; i++) Launch.tick();
            assertEquals(logout ? List.of() : pose(false), poses(watcher));
            assertEquals(logout ? List.of() : pose(false), poses(game.player()));
        }
    }
}
