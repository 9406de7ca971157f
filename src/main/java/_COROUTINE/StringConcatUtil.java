/*
 * Joins a prefix, a separator and a suffix into one string; the File overload inserts the file's
 * toString() text as the separator.
 */
package _COROUTINE;

import java.io.File;

public final class StringConcatUtil {
    public static String concat(String prefix, char sep, String suffix) {
        return prefix + sep + suffix;
    }

    public static String concat(String prefix, File sep, String suffix) {
        return prefix + sep + suffix;
    }
}
