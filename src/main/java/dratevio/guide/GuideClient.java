/*
 * Shows build guides as Patchouli multiblock projections in front of the player. Builds come
 * either from a Journal entry's multiblocks array or from the multiblock pages of a loaded
 * Patchouli book entry. Either way the last step hands one IMultiblock to Patchouli's
 * showMultiblock, rotated so its first row faces the player. The public helpers only choose which
 * builds to show: a single variant, or every build of the forge entry layered together.
 */
package dratevio.guide;

import com.google.gson.*;

import dratevio.guide.mixin.MultiblockPageAccess;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;

import vazkii.patchouli.api.*;
import vazkii.patchouli.client.book.page.PageMultiblock;
import vazkii.patchouli.common.book.BookRegistry;

/** Patchouli projections of an entry's "multiblocks": [{"name", "layers" (bottom first), "palette"}]. */
public final class GuideClient {
    public static boolean hasProjection() { return PatchouliAPI.get().getCurrentMultiblock() != null; }
    public static void clearProjection() { PatchouliAPI.get().clearMultiblock(); }
    public static void projectForge() { project("forbidden/forge", 0); }
    /**
     * The upper bound Integer.MAX_VALUE asks for every build, and show clips it to the number of
     * builds.
     */
    public static void tutorial() { show("forbidden/forge", 0, Integer.MAX_VALUE); }
    /**
     * A half-open range of exactly one build: variant 2 shows builds [2, 3).
     */
    public static void project(String entryId, int variant) { show(entryId, variant, variant + 1); }

    public static void projectNative(String book, String entry, int variant) {
        // An unknown book or entry id makes this method do nothing.
        var found = BookRegistry.INSTANCE.books.get(ResourceLocation.m_135820_(book));
        var bookEntry = found == null ? null : found.getContents().entries.get(ResourceLocation.m_135820_(entry));
        if (bookEntry == null) return;
        // Only the multiblock pages count, in page order, and their structures are read through
        // the accessor mixin.
        var multiblocks = bookEntry.getPages().stream().filter(PageMultiblock.class::isInstance).map(page -> ((MultiblockPageAccess) page).drateVio$structure()).toList();
        // Variant indexes into that list; a negative or too-large variant shows nothing.
        if (variant >= 0 && variant < multiblocks.size()) show(multiblocks.get(variant), bookEntry.getName());
    }

    private static void show(String entryId, int from, int to) {
        // Builds [from, to) overlaid, later ones winning on filled cells; Patchouli wants the top first.
        JsonObject entry = JournalData.get().entries.get(entryId);
        // A missing entry, or one without multiblocks, gives an empty array, and the range check
        // below then returns.
        JsonObject[] builds = entry == null || !entry.has("multiblocks") ? new JsonObject[0] : new Gson().fromJson(entry.get("multiblocks"), JsonObject[].class);
        // A start outside the builds shows nothing, while an end past the last build is clipped by
        // the loop bound.
        if (from < 0 || from >= builds.length) return;
        String[][] pattern = null; JsonObject palette = new JsonObject();
        for (int i = from; i < Math.min(to, builds.length); i++) {
            String[][] layers = new Gson().fromJson(builds[i].get("layers"), String[][].class);
            // Arrays.asList is backed by the array, so this reverses layers in place, turning
            // bottom-first data into the top-first order Patchouli wants.
            Collections.reverse(Arrays.asList(layers));
            // The first build's layers become the pattern itself, and later builds are merged into
            // it.
            if (pattern == null) pattern = layers;
            else for (int y = 0; y < pattern.length; y++) for (int z = 0; z < pattern[y].length; z++) {
                // The loops follow the first build's sizes and index each later build the same
                // way, so later builds are expected to share that shape.
                char[] cells = pattern[y][z].toCharArray();
                // Spaces in a later build leave the earlier cell as it was. For example, "A  "
                // merged with " C " gives "AC ".
                for (int x = 0; x < cells.length; x++) if (layers[y][z].charAt(x) != ' ') cells[x] = layers[y][z].charAt(x);
                pattern[y][z] = new String(cells);
            }
            // The palettes are merged too, and a key repeated in a later build replaces the
            // earlier mapping.
            builds[i].getAsJsonObject("palette").entrySet().forEach(e -> palette.add(e.getKey(), e.getValue()));
        }
        // The targets alternate between a character and a block string, the pairs makeMultiblock
        // takes. Only the first character of each palette key is used.
        Object[] targets = palette.entrySet().stream().flatMap(e -> Stream.of(e.getKey().charAt(0), e.getValue().getAsString())).toArray();
        // A single build is titled by its own name and a range by the entry's name.
        show(PatchouliAPI.get().makeMultiblock(pattern, targets), Component.m_237113_(JournalData.str(to - from == 1 ? builds[from] : entry, "name")));
    }

    private static void show(IMultiblock multiblock, Component name) {
        // In front of the player, first row towards them.
        var player = Minecraft.m_91087_().f_91074_; var facing = player.m_6350_();
        // The rotation turns the first row towards the player: facing north turns 180, west 90
        // clockwise, east 90 counter-clockwise, and south or anything else not at all.
        Rotation rotation = switch (facing) { case NORTH -> Rotation.CLOCKWISE_180; case WEST -> Rotation.CLOCKWISE_90; case EAST -> Rotation.COUNTERCLOCKWISE_90; default -> Rotation.NONE; };
        // The anchor is the player's block position moved one step in the facing direction.
        PatchouliAPI.get().showMultiblock(multiblock, name, player.m_20183_().m_121945_(facing), rotation);
    }
}
