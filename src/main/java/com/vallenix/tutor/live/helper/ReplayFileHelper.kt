package com.vallenix.tutor.live.helper

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import java.io.File

/**
 * File layout of a downloaded replay, written from its callers: every file of an episode lives in
 * `<root>/<episodeId>/`. Files tied to a data version carry it as a suffix ("name-<version>");
 * chunks are "chunk-<version>-<urlKey>-<index>", resources sit under "resources/", biz files
 * under "biz/<type>/<key>". The read helpers return null when the file is missing or unreadable.
 */
object ReplayFileHelper {

    /** Root of the offline replays; by default "OdaClass/replay" in the app's external files. */
    @JvmStatic
    var rootDir: File? = null
        get() = field ?: AppContext.context.let { File(it.getExternalFilesDir(null) ?: it.filesDir, "OdaClass/replay") }

    private fun episodeDir(episodeId: Int) = File(rootDir, episodeId.toString())

    @JvmStatic
    fun getEpisodeFileName(episodeId: Int, name: String): String = File(episodeDir(episodeId), name).path

    @JvmStatic
    fun getFile(episodeId: Int, name: String): String = getEpisodeFileName(episodeId, name)

    @JvmStatic
    fun filePath(episodeId: Int, name: String): String = getEpisodeFileName(episodeId, name)

    @JvmStatic
    fun getVersionedFileName(episodeId: Int, dataVersion: Int, name: String): String =
        getEpisodeFileName(episodeId, "$name-$dataVersion")

    @JvmStatic
    fun filePath(episodeId: Int, dataVersion: Int, name: String): String = getVersionedFileName(episodeId, dataVersion, name)

    @JvmStatic
    fun getReplayInfoFilePath(episodeId: Int, dataVersion: Int): String = getVersionedFileName(episodeId, dataVersion, "replayInfo")

    @JvmStatic
    fun getReplayInfoPath(episodeId: Int, dataVersion: Int): String = getReplayInfoFilePath(episodeId, dataVersion)

    @JvmStatic
    fun dataFilePath(episodeId: Int, dataVersion: Int): String = getReplayInfoFilePath(episodeId, dataVersion)

    @JvmStatic
    fun getChunkFilePath(episodeId: Int, dataVersion: Int, type: ReplayDataType, index: Int): String =
        getEpisodeFileName(episodeId, "chunk-$dataVersion-${type.urlKey}-$index")

    @JvmStatic
    fun getChunkPath(episodeId: Int, dataVersion: Int, type: ReplayDataType, index: Int): String =
        getChunkFilePath(episodeId, dataVersion, type, index)

    @JvmStatic
    fun getResourceFilePath(episodeId: Int, resourceId: String): String =
        getEpisodeFileName(episodeId, "resources/$resourceId")

    @JvmStatic
    fun getResourcePath(episodeId: Int, resourceId: String): String = getResourceFilePath(episodeId, resourceId)

    @JvmStatic
    fun findLocalFile(episodeId: Int, resourceId: String): String = getResourceFilePath(episodeId, resourceId)

    @JvmStatic
    fun getBizInfoFilePath(episodeId: Int, type: Int, key: String): String = getEpisodeFileName(episodeId, "biz/$type/$key")

    @JvmStatic
    fun buildBizPath(episodeId: Int, type: Int, key: String?): String = getBizInfoFilePath(episodeId, type, key ?: "")

    /** A biz url's "<type>/<key>" ([version] is the type, [path] the key): the file the offline download wrote. */
    @JvmStatic
    fun resolveBizFile(episodeId: Int, version: Int, path: String): String = getBizInfoFilePath(episodeId, version, path)

    @JvmStatic
    fun readBytes(path: String?): ByteArray? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        return try {
            if (file.isFile) file.readBytes() else null
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun readText(path: String?): ByteArray? = readBytes(path)

    @JvmStatic
    fun readFile(path: String?): ByteArray? = readBytes(path)

    @JvmStatic
    fun readFileBytes(path: String?): ByteArray? = readBytes(path)
}
