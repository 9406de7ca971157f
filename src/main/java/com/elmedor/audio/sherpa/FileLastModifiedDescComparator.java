/*
 * Orders File objects newest first by swapping the arguments; a missing file reports time 0 and
 * therefore sorts last.
 */
package com.elmedor.audio.sherpa;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileLastModifiedDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((File) second).lastModified(), ((File) first).lastModified());
    }
}
