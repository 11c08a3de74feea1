/*
 * Returns the generator's height for a column. The value is cached through HeightCache only when
 * the generator's class is exactly NoiseBasedChunkGenerator; any other generator is called
 * directly.
 */
package dratevio.worldgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public final class StructureHeights {
    private StructureHeights() {}

    public static int firstOccupied(ChunkGenerator generator, int x, int z, Heightmap.Types types,
                                    LevelHeightAccessor levelHeightAccessor, RandomState randomState, Object scope) {
        // This is an exact class match, not instanceof, so subclasses skip the cache.
        if (generator.getClass() != NoiseBasedChunkGenerator.class) {
            return generator.m_223221_(x, z, types, levelHeightAccessor, randomState);
        }

        // The key adds the type's ordinal and both height accessor values. randomState is not part
        // of the key, so one scope shares results across random states.
        return HeightCache.get(scope, x, z, types.ordinal(),
                levelHeightAccessor.m_141937_(), levelHeightAccessor.m_141928_(),
                () -> generator.m_223221_(x, z, types, levelHeightAccessor, randomState));
    }
}
