// Stand-in for Minecraft 1.20.1's JigsawPlacement (net.minecraft.world.level.levelgen.structure.pools): places a start piece
// on the surface, then its Placer fits each child piece at that child's surface height.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class JigsawPlacement {
    /**
     * This only lifts each position to its column's surface; Minecraft's version assembles pieces
     * from pools through jigsaw connections.
     */
    public static List<BlockPos> m_227238_(ChunkGenerator generator, RandomState state, LevelHeightAccessor level, BlockPos start, List<BlockPos> children) {
        List<BlockPos> placed = new ArrayList<>();
        placed.add(start.m_175288_(generator.m_223221_(start.m_123341_(), start.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, level, state)));
        new Placer(generator, state, level).m_227264_(children, placed);
        return placed;
    }

    record Placer(ChunkGenerator chunkGenerator, RandomState randomState, LevelHeightAccessor level) {
        void m_227264_(List<BlockPos> children, List<BlockPos> placed) {
            for (BlockPos child : children) placed.add(child.m_175288_(chunkGenerator.m_223221_(child.m_123341_(), child.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, level, randomState)));
        }
    }
}
