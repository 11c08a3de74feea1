// Stand-in for Dyson Cube Project's DysonSphereProgressSavedData.
package org.mob.dysoncubeproject.world;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

public class DysonSphereProgressSavedData extends net.minecraft.world.level.saveddata.SavedData {
    private final Map<String, DysonSphereStructure> spheres = new HashMap<>();
    public static DysonSphereProgressSavedData get(net.minecraft.world.level.Level level) { return ((ServerLevel) level).m_8895_().m_164861_(DysonSphereProgressSavedData::load, DysonSphereProgressSavedData::new, "dyson_sphere_progress"); }
    public Map<String, DysonSphereStructure> getSpheres() { return spheres; }
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128359_("ids", String.join(",", spheres.keySet()));
        spheres.forEach((id, s) -> { var t = new CompoundTag(); t.m_128405_("b", s.getBeams()); t.m_128405_("p", s.getSolarPanels()); tag.m_128365_(id, t); });
        return tag;
    }
    static DysonSphereProgressSavedData load(CompoundTag tag) {
        var data = new DysonSphereProgressSavedData();
        for (String id : tag.m_128461_("ids").split(",")) if (tag.m_128441_(id)) {
            var s = new DysonSphereStructure(); s.increaseBeams(tag.m_128469_(id).m_128451_("b")); s.increaseSolarPanels(tag.m_128469_(id).m_128451_("p"));
            data.spheres.put(id, s);
        }
        return data;
    }
}
