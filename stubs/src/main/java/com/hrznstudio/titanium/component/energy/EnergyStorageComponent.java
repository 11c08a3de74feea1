// Stand-in for Titanium's EnergyStorageComponent.
package com.hrznstudio.titanium.component.energy;

public class EnergyStorageComponent<T> {
    private final int capacity, in, out;
    private int energy;
    public EnergyStorageComponent(int capacity, int in, int out, int x, int y) { this.capacity = capacity; this.in = in; this.out = out; }
    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
    public void setEnergyStored(int energy) { this.energy = Math.max(0, Math.min(capacity, energy)); }
    /**
     * No simulate flag, unlike Forge's EnergyStorage: every call stores.
     */
    public int receiveEnergy(int amount) { int n = Math.max(0, Math.min(capacity - energy, Math.min(in, amount))); energy += n; return n; }
    public int extractEnergy(int amount) { int n = Math.max(0, Math.min(energy, Math.min(out, amount))); energy -= n; return n; }
}
