/*
 * A LinkedHashMap subtype, so entries keep their insertion order.
 */
package collect;

import java.util.LinkedHashMap;

public class CompactMap<K, V> extends LinkedHashMap<K, V> {
}
