/*
 * Wraps a density-function visitor so a traversal maps each distinct function instance only once.
 * map looks the input up by identity and reuses the earlier result, so a shared subtree comes out
 * as one shared mapped object. The two visitor callbacks only forward to the delegate, so caching
 * happens only when callers go through the static map with a DensityMemo.
 */
package dratevio.worldgen;

import java.util.IdentityHashMap;

import net.minecraft.world.level.levelgen.DensityFunction;

/** Optional noise memoization. Default on; -Ddratevio.densityMemoization=false disables it. */
public final class DensityMemo implements DensityFunction.Visitor {
    private final DensityFunction.Visitor delegate;
    /**
     * Keyed by identity, not equals, so equal but separate functions are mapped separately. The
     * map has no bound and lives as long as the wrapper.
     */
    private final IdentityHashMap<DensityFunction, DensityFunction> mapped = new IdentityHashMap<>();
    private DensityMemo(DensityFunction.Visitor delegate) { this.delegate = delegate; }
    /**
     * Any value other than "true", ignoring case, returns the original visitor unwrapped.
     */
    public static DensityFunction.Visitor wrap(DensityFunction.Visitor visitor) {
        return Boolean.parseBoolean(System.getProperty("dratevio.densityMemoization", "true"))
                ? new DensityMemo(visitor) : visitor;
    }
    @Override public DensityFunction m_214017_(DensityFunction function) { return delegate.m_214017_(function); }
    @Override public DensityFunction.NoiseHolder m_213918_(DensityFunction.NoiseHolder holder) { return delegate.m_213918_(holder); }
    public static DensityFunction map(DensityFunction function, DensityFunction.Visitor visitor) {
        if (visitor instanceof DensityMemo memo) {
            DensityFunction result = memo.mapped.get(function);
            if (result != null) return result;
            // The result is stored only after mapping returns, so a function reached again during
            // its own mapping is mapped again rather than read back.
            result = function.m_207456_(visitor);
            memo.mapped.put(function, result);
            return result;
        }
        return function.m_207456_(visitor);
    }
}
