/*
 * A LinkedHashMap whose constructor exposes access order, so reads can reorder entries.
 */
package cache;

import java.util.LinkedHashMap;

public class OrderedMap<K, V> extends LinkedHashMap<K, V> {
    public OrderedMap(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }
}
