// Stand-in for Minecraft 1.20.1's NoiseRouter (net.minecraft.world.level.levelgen): a record of density functions mapped field by field.
package net.minecraft.world.level.levelgen;

public record NoiseRouter(DensityFunction barrierNoise, DensityFunction initialDensityWithoutJaggedness, DensityFunction finalDensity) {
    public NoiseRouter m_224412_(DensityFunction.Visitor visitor) {
        return new NoiseRouter(barrierNoise.m_207456_(visitor), initialDensityWithoutJaggedness.m_207456_(visitor), finalDensity.m_207456_(visitor));
    }
}
