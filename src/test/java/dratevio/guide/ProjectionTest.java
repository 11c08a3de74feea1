/*
 * Checks that guide actions place the right Patchouli multiblock projection in front of the
 * player, with its rotation taken from the player's facing. shown checks the projected position,
 * rotation and name, and returns the pattern layers so characters can be counted. Each test clears
 * the projection and resets the player's yaw to 0 afterwards.
 */
package dratevio.guide;

import static org.junit.jupiter.api.Assertions.*;

import host.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Rotation;
import org.junit.jupiter.api.*;
import vazkii.patchouli.api.PatchouliAPI;
import vazkii.patchouli.common.multiblock.AbstractMultiblock;

class ProjectionTest {
    static Player player; static PatchouliAPI api = PatchouliAPI.get();
    @BeforeAll static void boot() { player = Launch.boot().client().f_91074_; }
    @AfterEach void clear() { GuideClient.clearProjection(); player.m_146922_(0); }

    static String[][] shown(Direction facing, Rotation rotation, String name) {
        // The projection must sit one block from the player's position in the facing direction.
        assertEquals(player.m_20183_().m_121945_(facing), api.shownPos);
        assertEquals(rotation, api.shownRotation);
        assertEquals(name, api.shownName.getString());
        return ((AbstractMultiblock) api.getCurrentMultiblock()).pattern;
    }
    static long count(String[] layer, char c) { return String.join("", layer).chars().filter(x -> x == c).count(); }

    @Test void j8Projections() {
        // Yaw 180 faces north and gives a 180-degree rotation; yaw -90, set below, faces east.
        player.m_146922_(180);
        GuideClient.projectForge();
        String[][] floor = shown(Direction.NORTH, Rotation.CLOCKWISE_180, "Forge floor");
        GuideClient.project("forbidden/forge", 1);
        // Layer 0 of the pedestal projection holds 8 'D' cells.
        assertEquals(8, count(shown(Direction.NORTH, Rotation.CLOCKWISE_180, "Forge pedestals")[0], 'D'));
        player.m_146922_(-90);
        GuideClient.tutorial();
        String[][] whole = shown(Direction.EAST, Rotation.COUNTERCLOCKWISE_90, "Hephaestus Forge");
        // The whole forge's bottom layer has 9 cells that are '0' or 'D', and its second layer
        // must match the floor projection's.
        assertEquals(9, count(whole[0], '0') + count(whole[0], 'D'));
        assertArrayEquals(floor[1], whole[1]);
        GuideClient.project("forbidden/obelisk", 0);
        shown(Direction.EAST, Rotation.COUNTERCLOCKWISE_90, "Arcane crystal obelisk");
        GuideClient.clearProjection();
        assertFalse(GuideClient.hasProjection());
    }

    @Test void projectNative() throws Exception {
        var p = JournalData.get().entries.get("storage/chest_room").getAsJsonObject("project");
        String book = JournalData.str(p, "book"), entry = JournalData.str(p, "entry");
        JournalScreen s = JournalTest.open("/bdguide storage/chest_room"); s.testSpread(1);
        assertEquals(1, JournalTest.field(s, "spread"));
        // The click projects the entry's Patchouli page, and closing the screen leaves the
        // projection in place.
        JournalTest.click(s, 100, 375); Minecraft.m_91087_().m_91152_(null);
        // Yaw 0 faces south, so no rotation is applied.
        assertEquals("  T  ", shown(Direction.SOUTH, Rotation.NONE, "Chest Room")[0][2]);
        GuideClient.clearProjection();
        GuideClient.project("forbidden/forge", 2);
        GuideClient.projectNative(book, entry, 1);
        GuideClient.projectNative(book, entry + "x", 0);
        GuideClient.projectNative(book + "x", entry, 0);
        // After the native calls, one valid and two with a bad entry or book, no projection is
        // left, not even the forge one made before them.
        assertFalse(GuideClient.hasProjection());
    }
}
