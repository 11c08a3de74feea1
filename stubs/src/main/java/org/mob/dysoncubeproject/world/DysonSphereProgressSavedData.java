// Stand-in for Dyson Cube Project's DysonSphereProgressSavedData.
package org.mob.dysoncubeproject.world;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

public class DysonSphereProgressSavedData extends net.minecraft.world.level.saveddata.SavedData {
    private final Map<String, DysonSphereStructure> spheres = new HashMap<>();
    public static DysonSphereProgressSavedData get(net.minecraft.world.level.Level level) { return ((ServerLevel) level).m_8895_().m_164861_(tag -> new DysonSphereProgressSavedData(), DysonSphereProgressSavedData::new, "dyson_sphere_progress"); }
    public Map<String, DysonSphereStructure> getSpheres() { return spheres; }
    public CompoundTag m_7176_(CompoundTag tag) { return tag; }
}
