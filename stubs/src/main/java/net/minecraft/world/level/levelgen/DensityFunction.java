// Stand-in for Minecraft 1.20.1's DensityFunction (net.minecraft.world.level.levelgen): a density over block positions that a visitor can map.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    double m_207386_(FunctionContext context);

    default DensityFunction m_207456_(Visitor visitor) { return visitor.m_214017_(this); }

    interface FunctionContext { int m_207115_(); int m_207114_(); int m_207113_(); }

    record SinglePointContext(int m_207115_, int m_207114_, int m_207113_) implements FunctionContext {}

    record NoiseHolder(String name) {}

    interface Visitor {
        DensityFunction m_214017_(DensityFunction function);

        default NoiseHolder m_213918_(NoiseHolder holder) { return holder; }
    }
}
