/*
 * Boots the game once and checks the mod's startup work. It checks that three tiers each of
 * railgun and ray receiver blocks are registered under their expected ids, with their block entity
 * types and tier numbers. It checks that the payload component items are eighteen distinct
 * objects. It also checks a round trip of journal reading requests through the network channel.
 */
package dratevio;

import static org.junit.jupiter.api.Assertions.*;

import dratevio.dyson.DysonUpgrades;
import dratevio.guide.JournalNetwork;
import host.Launch;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.mob.dysoncubeproject.item.custom.DysonComponentItem;

class StartupTest {
    @Test
    void j1GameLoadsTheMod() {
        // The booted game gives access to the player and its recorded outgoing messages.
        var game = Launch.boot();
        assertTrue(ModList.get().isLoaded("dysoncubeproject"));
        // The ids are the tier name plus the suffix under DysonUpgrades.MOD.
        for (int tier = 0; tier < 3; tier++) {
            for (String kind : new String[]{"_em_railgun", "_ray_receiver"}) {
                var id = new ResourceLocation(DysonUpgrades.MOD, DysonUpgrades.NAMES[tier] + kind);
                var block = kind.equals("_em_railgun") ? DysonUpgrades.RAILS.get(tier).get() : DysonUpgrades.RECEIVERS.get(tier).get();
                var type = kind.equals("_em_railgun") ? DysonUpgrades.TYPES.get(tier).get() : DysonUpgrades.RECEIVER_TYPES.get(tier).get();
                // assertSame checks that the registry holds the very objects the mod's holders
                // return, not equal copies.
                assertSame(block, ForgeRegistries.BLOCKS.getValue(id));
                assertSame(type, ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
                // A block that isn't a rail block is cast to the receiver block type, so a wrong
                // class fails with a cast error.
                assertEquals(tier, block instanceof DysonUpgrades.TierRailBlock rail ? rail.tier : ((DysonUpgrades.TierReceiverBlock) block).tier);
            }
        }
        // A set, so the count of 18 also shows that no two ids resolve to the same item;
        // assertInstanceOf returns the item already cast.
        Set<Object> parts = new HashSet<>();
        for (String name : DysonUpgrades.PAYLOAD_NAMES)
            for (String kind : new String[]{"_solar_sail", "_support_beam"})
                parts.add(assertInstanceOf(DysonComponentItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(DysonUpgrades.MOD, name + kind))));
        assertEquals(18, parts.size());

        // Both journal messages cross the channel: a Request from the client, the server's Pose back to the reader.
        var received = game.player().f_8906_.received;
        // A plain book carrying the guide's patchouli:book tag stands in the main hand while the
        // requests are sent.
        ItemStack guide = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("book")));
        guide.m_41784_().m_128359_("patchouli:book", "borrowed_dawn_companion:field_guide");
        game.player().m_21008_(InteractionHand.MAIN_HAND, guide);
        try {
            JournalNetwork.CHANNEL.sendToServer(new JournalNetwork.Request(true));
            // Each reply is read as the last message recorded on the player's connection, and must
            // carry the player's UUID and the requested state.
            assertEquals(new JournalNetwork.Pose(game.player().m_20148_(), true), received.get(received.size() - 1));
            JournalNetwork.CHANNEL.sendToServer(new JournalNetwork.Request(false));
            assertEquals(new JournalNetwork.Pose(game.player().m_20148_(), false), received.get(received.size() - 1));
        } finally {
            // The hand is emptied in finally, so a failed assertion doesn't leave the book for
            // later tests.
            game.player().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }
}
