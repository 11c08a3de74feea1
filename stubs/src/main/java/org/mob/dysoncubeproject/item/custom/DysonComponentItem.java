// Stand-in for Dyson Cube Project's DysonComponentItem.
package org.mob.dysoncubeproject.item.custom;

public class DysonComponentItem extends net.minecraft.world.item.Item {
    public final int solarSails, beams;
    public DysonComponentItem(int solarSails, int beams) { super(new Properties()); this.solarSails = solarSails; this.beams = beams; }
}
