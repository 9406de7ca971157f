/*
 * Null-tolerant emptiness checks for collections and arrays, plus a Joiner whose join step fits a
 * fold over an array, building a separated string one item at a time.
 */
package com.elmedor.android.common.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Folds items into one string: each call appends the separator (except before the first) and the item. */
    public static class Joiner<T> {
        private final String separator;

        public Joiner(String separator) {
            this.separator = separator;
        }

        /**
         * At index 0 the accumulated value is ignored and the item alone starts over; with
         * separator ", " over [a, b] this gives "a", then "a, b".
         */
        public Object join(Object accumulated, T item, int index, T[] all) {
            return index == 0 ? String.valueOf(item) : accumulated + separator + item;
        }
    }
}
