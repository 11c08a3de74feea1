// Stand-in for Minecraft 1.20.1's RandomState (net.minecraft.world.level.levelgen): maps its noise router through a local wiring visitor on construction.
package net.minecraft.world.level.levelgen;

public final class RandomState {
    private final NoiseRouter router;

    public RandomState(NoiseRouter router) {
        class NoiseWiringHelper implements DensityFunction.Visitor {
            @Override public DensityFunction m_214017_(DensityFunction function) { return function; }
        }
        this.router = router.m_224412_(new NoiseWiringHelper());
    }

    public NoiseRouter m_224578_() { return router; }
}
