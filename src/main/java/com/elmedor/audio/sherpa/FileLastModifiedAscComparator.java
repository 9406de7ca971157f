/*
 * Orders File objects by last-modified time, oldest first; the cache cleaner sorts with it so the
 * oldest audio files are deleted.
 */
package com.elmedor.audio.sherpa;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileLastModifiedAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((File) first).lastModified(), ((File) second).lastModified());
    }
}
