package com.elmedor.pigeon.infra.storage.filesystem

import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import java.io.File

/**
 * The app's storage directories (its files directory on each storage volume). The chosen ones are
 * kept in preferences so downloads stay where they were put.
 */
object StorageDirHelper {
    private const val KEY_SAVED_DIRS = "StorageDirHelper.saved_dirs"

    /** A storage directory by its absolute path. */
    data class StorageDir(val path: String) {
        val file: File get() = File(path)
    }

    /** The directories chosen before, in order; empty when none were. */
    @JvmStatic
    fun getSavedDirs(): MutableList<StorageDir> =
        PrefStore.getInstance().getString(KEY_SAVED_DIRS, null)
            ?.split('\n')?.filter { it.isNotEmpty() }?.map { StorageDir(it) }?.toMutableList()
            ?: ArrayList()

    /** The app's external files directory on every mounted volume, the primary one first. */
    @JvmStatic
    fun getAvailableDirs(): MutableList<StorageDir> =
        AppContext.getApplicationContext().getExternalFilesDirs(null)
            .filterNotNull().map { StorageDir(it.absolutePath) }.toMutableList()

    /** The app's internal files directory, which always exists. */
    @JvmStatic
    fun getDefaultDir(): StorageDir = StorageDir(AppContext.getApplicationContext().filesDir.absolutePath)

    /**
     * Removes, in place, the directories that are missing (and cannot be made) or, when
     * [requireWritable], cannot be written.
     */
    @JvmStatic
    fun filterDirs(dirs: MutableList<StorageDir>, requireWritable: Boolean) {
        dirs.removeAll { dir ->
            val file = dir.file
            !(file.isDirectory || file.mkdirs()) || (requireWritable && !file.canWrite())
        }
    }

    /** Keeps [dirs] as the chosen directories and returns them. */
    @JvmStatic
    fun saveDirs(dirs: List<StorageDir>): List<StorageDir> {
        PrefStore.getInstance().putString(KEY_SAVED_DIRS, dirs.joinToString("\n") { it.path })
        return dirs
    }

    /** Whether every directory of [dirs] is among [among] (false when [dirs] is empty). */
    @JvmStatic
    fun containsAll(dirs: List<StorageDir>, among: List<StorageDir>): Boolean =
        dirs.isNotEmpty() && among.containsAll(dirs)

    @JvmStatic
    fun dirToLogString(dir: StorageDir?): String = dir?.path.orEmpty()

    @JvmStatic
    fun dirsToLogString(dirs: List<StorageDir>): String = dirs.joinToString(",") { dirToLogString(it) }
}
