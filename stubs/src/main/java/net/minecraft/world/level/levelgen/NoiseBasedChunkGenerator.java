// Stand-in for Minecraft 1.20.1's NoiseBasedChunkGenerator (net.minecraft.world.level.levelgen): the height of a column is one
// above the highest block whose final density is positive.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    @Override
    public int m_223221_(int x, int z, Heightmap.Types types, LevelHeightAccessor level, RandomState randomState) {
        DensityFunction density = randomState.m_224578_().finalDensity();
        for (int y = level.m_141937_() + level.m_141928_() - 1; y >= level.m_141937_(); y--) {
            if (density.m_207386_(new DensityFunction.SinglePointContext(x, y, z)) > 0) return y + 1;
        }
        return level.m_141937_();
    }
}
