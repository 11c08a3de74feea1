// Stand-in for Ars'n'Spells' SharedPoolCeiling: Iron's mana modifier up to a ceiling.
package com.otectus.arsnspells.bridge;

public class SharedPoolCeiling {
    public static double issPrimaryModifierAmount(double modValue, double modBase, double maxValue, double perFixed) {
        return modifierAmount(modValue, Math.max(maxValue, modValue + modBase), perFixed);
    }
    public static double modifierAmount(double modValue, double base, double perFixed) { return (base - modValue) * perFixed; }
}
