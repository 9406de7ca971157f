/*
 * Emptiness check in which a null collection also counts as empty, so callers need no separate
 * null test.
 */
package com.yuantiku.android.common.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
