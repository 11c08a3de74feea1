/*
 * Builds the list of blocks a generator may drop: each block in the forge:ores tag, minus blocks
 * whose registry id fails the substring checks below and blocks in the
 * borrowed_dawn_companion:ore_generator_excluded tag. Nothing is cached, so the tags are read
 * again and the list rebuilt on every call.
 */
package dratevio.ore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public final class OreGeneratorRules {
    public static List<Block> allowedDrops() {
        ITagManager<Block> tags = ForgeRegistries.BLOCKS.tags();

        // With no tag manager there is nothing to filter, so callers get an empty immutable list.
        if (tags == null) {
            return List.of();
        }

        ITag<Block> ores = tags.getTag(tags.createTagKey(new ResourceLocation("forge", "ores")));
        ITag<Block> excluded = tags.getTag(tags.createTagKey(
                new ResourceLocation("borrowed_dawn_companion", "ore_generator_excluded")
        ));
        List<Block> blocks = new ArrayList<>();

        ores.stream().forEach(block -> {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            // A block with no registry key is skipped instead of stopping the whole scan.
            if (id == null) {
                return;
            }

            // Underscores are stripped first, so a value such as ad_astra still matches the
            // "adastra" check.
            String namespace = id.m_135827_().replace("_", "");
            String path = id.m_135815_();

            // Any one substring hit excludes the block, and the path checks apply whatever the
            // namespace is.
            if (namespace.contains("adastra")
                    || path.contains("calorite")
                    || path.contains("ostrum")
                    || path.contains("desh")
                    || excluded.contains(block)) {
                return;
            }

            blocks.add(block);
        });

        return blocks;
    }
}
