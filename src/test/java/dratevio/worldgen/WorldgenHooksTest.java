/*
 * Checks worldgen hooks with a counting density function. RandomState should map a function
 * instance once even when the NoiseRouter repeats it, unless the dratevio.densityMemoization
 * property is false. Structure placement heights should be cached only for the stock
 * NoiseBasedChunkGenerator, with entries kept apart by heightmap type and level range. The
 * computes counter shows how many density samples a lookup costs, and each test reads it with
 * getAndSet(0) to count one step at a time.
 */
package dratevio.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;

import org.junit.jupiter.api.Test;

class WorldgenHooksTest {
    /** Solid below y = 64; counts how often it is mapped and computed. */
    private static final class Counting implements DensityFunction {
        final AtomicInteger maps = new AtomicInteger(), computes = new AtomicInteger();
        @Override public double m_207386_(FunctionContext context) { computes.incrementAndGet(); return context.m_207114_() < 64 ? 1 : -1; }
        /**
         * Hands itself to the visitor and returns the visitor's result; maps rises once per
         * mapping of this instance, which is what the memoization test counts.
         */
        @Override public DensityFunction m_207456_(Visitor visitor) { maps.incrementAndGet(); return visitor.m_214017_(this); }
    }

    /**
     * Builds a level from a minimum y and a height, so range(-64, 384) spans y -64 to 319.
     */
    private static LevelHeightAccessor range(int min, int height) {
        return new LevelHeightAccessor() {
            @Override public int m_141928_() { return height; }
            @Override public int m_141937_() { return min; }
        };
    }

    @Test
    void j25SharedRouterFunctionIsMappedOnce() {
        Counting shared = new Counting();
        // One instance fills all three router slots; a single mapping shows that the repeats were
        // reused.
        new RandomState(new NoiseRouter(shared, shared, shared));
        assertEquals(1, shared.maps.get());

        Counting unmemoized = new Counting();
        // With the property off, each slot is mapped on its own: unmemoized fills two slots, so it
        // is mapped twice. The finally block restores the default for other tests.
        System.setProperty("dratevio.densityMemoization", "false");
        try {
            new RandomState(new NoiseRouter(unmemoized, unmemoized, new Counting()));
        } finally {
            System.clearProperty("dratevio.densityMemoization");
        }
        assertEquals(2, unmemoized.maps.get());
    }

    @Test
    void j26PlacementHeightsAreCachedForTheStockGenerator() {
        Counting density = new Counting();
        RandomState state = new RandomState(new NoiseRouter(density, density, density));
        LevelHeightAccessor level = range(-64, 384);
        NoiseBasedChunkGenerator stock = new NoiseBasedChunkGenerator();
        // Because the function is solid below 64, the surface at (3, 3) is 64; column records how
        // many samples one column costs.
        assertEquals(64, stock.m_223221_(3, 3, Heightmap.Types.WORLD_SURFACE_WG, level, state));
        int column = density.computes.getAndSet(0);

        List<BlockPos> children = List.of(new BlockPos(3, 0, 3));
        // The start and its single child share column (3, 3) and the call runs twice, yet the
        // total stays at one column, so the height is sampled once and reused.
        List<BlockPos> placed = JigsawPlacement.m_227238_(stock, state, level, new BlockPos(3, 0, 3), children);
        JigsawPlacement.m_227238_(stock, state, level, new BlockPos(3, 0, 3), children);
        // Index 1 is the child, placed at the surface height of 64.
        assertEquals(64, placed.get(1).m_123342_());
        assertEquals(column, density.computes.getAndSet(0));

        // A subclass gets no caching: one call samples both the start and the child, which is 2 *
        // column.
        NoiseBasedChunkGenerator subclass = new NoiseBasedChunkGenerator() {};
        JigsawPlacement.m_227238_(subclass, state, level, new BlockPos(3, 0, 3), children);
        assertEquals(2 * column, density.computes.getAndSet(0));
    }

    @Test
    void heightTypesAndLevelRangesAreNotShared() {
        Counting density = new Counting();
        RandomState state = new RandomState(new NoiseRouter(density, density, density));
        NoiseBasedChunkGenerator stock = new NoiseBasedChunkGenerator();
        LevelHeightAccessor level = range(-64, 384);
        // The first lookup at (0, 0) fills the cache; column records its cost.
        StructureHeights.firstOccupied(stock, 0, 0, Heightmap.Types.WORLD_SURFACE_WG, level, state, state);
        int column = density.computes.getAndSet(0);
        // Another heightmap type finds no cached value and pays for the full column again.
        StructureHeights.firstOccupied(stock, 0, 0, Heightmap.Types.OCEAN_FLOOR_WG, level, state, state);
        assertEquals(column, density.computes.getAndSet(0));
        // A level starting at 0 must not reuse the entry for -64; 384 - 64 + 1 = 321 samples is
        // one per y from 383 down to 63, the first solid y.
        StructureHeights.firstOccupied(stock, 0, 0, Heightmap.Types.WORLD_SURFACE_WG, range(0, 384), state, state);
        assertEquals(384 - 64 + 1, density.computes.get());
    }
}
