/*
 * Memoizes computed integers per scope object, keyed by column, type and vertical range. Scopes
 * are weak keys, so a scope's map can be dropped once nothing else holds that scope.
 */
package dratevio.worldgen;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.IntSupplier;

/** Bounded per-scope cache of computed heights. */
public final class HeightCache {
    private static final int LIMIT = 4096;
    private static final Map<Object, Map<Key, Integer>> SCOPES = new WeakHashMap<>();
    private HeightCache(){}
    private record Key(int x, int z, int type, int min, int height) {}
    public static int get(Object scope, int x, int z, int type, int min, int height, IntSupplier supplier) {
        Map<Key, Integer> cache;
        // The outer lock only covers finding or creating the scope's map, so lookups in different
        // scopes don't block each other.
        synchronized (SCOPES) { cache = SCOPES.computeIfAbsent(scope, ignored -> new HashMap<>()); }
        Key key = new Key(x, z, type, min, height);
        synchronized (cache) {
            Integer value = cache.get(key);
            if (value != null) return value;
            // The supplier runs under the scope lock, so a missing key is computed once while
            // other callers for that scope wait.
            value = supplier.getAsInt();
            // The whole map is cleared instead of evicting one entry. When the 4097th distinct key
            // arrives, the map is emptied and restarts with just that key.
            if (cache.size() >= LIMIT) cache.clear();
            cache.put(key, value);
            return value;
        }
    }
}
