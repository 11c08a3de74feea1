// Stand-in for Dyson Cube Project's DysonSphereStructure: beams carry the panels.
package org.mob.dysoncubeproject.world;

import static org.mob.dysoncubeproject.Config.*;

public class DysonSphereStructure {
    private int beams, panels;
    public int getBeams() { return beams; }
    public int getSolarPanels() { return panels; }
    public int getMaxBeams() { return MAX_BEAMS; }
    public int getMaxSolarPanels() { return beams * SAILS_PER_BEAM; }
    public void increaseBeams(int n) { beams += n; }
    public void increaseSolarPanels(int n) { panels += n; }
}
