/*
 * Accepts a file only when it is non-null and its name begins with "meta-"; the constructor takes
 * a store but keeps nothing from it.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

public class MetaFileFilter implements FileFilter {
    public MetaFileFilter(OfflineCacheStore offlineCacheStore) {
    }

    @Override
    public boolean accept(File pathname) {
        return pathname != null && !TextUtils.isEmpty(pathname.getName())
                && pathname.getName().startsWith("meta-");
    }
}
