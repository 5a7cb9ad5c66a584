/*
 * Backs the cache with an access-ordered LinkedHashMap, so each get or put moves the key to the
 * end and removeEldestEntry drops the head once size passes maxSize. Every method synchronises on
 * the cache, because get also reorders the map.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A cache that keeps at most maxSize entries and drops the least recently used one first. */
public class LimitedCache<K, V> implements Cache<K, V> {
    private final Map<K, V> map;

    public LimitedCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    @Override
    public synchronized Collection<V> values() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<V>(map.values());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
