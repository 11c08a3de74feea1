// Stand-in for Mekanism's SyncMapper: synced fields per container class.
package mekanism.common.inventory.container.sync.dynamic;

import java.lang.reflect.Field;
import java.util.*;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;

public class SyncMapper {
    public static final SyncMapper INSTANCE = new SyncMapper();
    public final Map<Class<?>, List<Field>> syncFields = new HashMap<>();
    public void collectScanData(Map<String, Class<?>> classes, Map<Class<?>, List<AnnotationData>> containers, Set<IModFileInfo> mods) {
        containers.forEach((type, list) -> list.forEach(data -> {
            try { syncFields.computeIfAbsent(type, k -> new ArrayList<>()).add(type.getDeclaredField(data.memberName())); }
            catch (NoSuchFieldException e) { throw new IllegalStateException(e); }
        }));
    }
}
