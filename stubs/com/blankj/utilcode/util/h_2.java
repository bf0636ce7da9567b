// Stand-in for the collection helper that the app's code takes under this name from its utility
// library; the served library holds no class of this name.
package com.blankj.utilcode.util;

import java.util.Collection;

public class h_2 {
    /** True for a null or empty collection. */
    public static boolean G(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
