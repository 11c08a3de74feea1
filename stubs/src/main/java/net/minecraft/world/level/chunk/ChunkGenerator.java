// Stand-in for Minecraft 1.20.1's ChunkGenerator (net.minecraft.world.level.chunk): answers column heights.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    public abstract int m_223221_(int x, int z, Heightmap.Types types, LevelHeightAccessor level, RandomState randomState);
}
