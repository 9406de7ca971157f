package com.elmedor.pigeon.infra.storage.filesystem;

import android.os.Environment;

import com.elmedor.android.common.util.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's storage volumes (internal storage first, then removable cards) and the folder on
 * each where the app may write.
 */
public final class StorageFileSystem {

    /** Volume roots that are known but not mounted; a saved path among them counts as unset. */
    public static final Set<String> excludedPaths = new HashSet<>();

    private StorageFileSystem() {
    }

    /** One storage volume: its root path and the bytes free on it. */
    public static final class StorageVolume {
        public final String path;
        public final long availableBytes;

        public StorageVolume(String path, long availableBytes) {
            this.path = path;
            this.availableBytes = availableBytes;
        }
    }

    /** The mounted volumes, the primary one first; a volume that is not mounted goes to excludedPaths. */
    public static List<StorageVolume> getStorageVolumes() {
        List<StorageVolume> volumes = new ArrayList<>();
        File[] dirs = AppContext.getApplicationContext().getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String root = volumeRoot(dir.getAbsolutePath());
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                volumes.add(new StorageVolume(root, dir.getUsableSpace()));
                excludedPaths.remove(root);
            } else {
                excludedPaths.add(root);
            }
        }
        return volumes;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** A folder on the volume of root that exists or can be made, and can be written. */
    public static boolean isAvailable(String root) {
        String dir = getRootDirectory(root);
        File file = dir == null ? null : new File(dir);
        return file != null && (file.isDirectory() || file.mkdirs()) && file.canWrite();
    }

    /** The app's own files folder on the volume whose root is root; root itself when none is. */
    public static String getRootDirectory(String root) {
        if (root == null) {
            return null;
        }
        for (File dir : AppContext.getApplicationContext().getExternalFilesDirs(null)) {
            if (dir != null && dir.getAbsolutePath().startsWith(root + "/")) {
                return dir.getAbsolutePath();
            }
        }
        return root;
    }

    private static String volumeRoot(String filesDir) {
        int at = filesDir.indexOf("/Android/data/");
        return at > 0 ? filesDir.substring(0, at) : filesDir;
    }
}
