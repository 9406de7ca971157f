/*
 * Describes one downloadable dynamic resource and maps its id to a local cache file. Non-replay
 * files go under a shared dynamic_content cache dir, and replay files go under
 * replay/<replayId>/dynamic_content. The local path and the OSS download URL are both computed
 * lazily on first access and then stay fixed. Equality and hash use resourceId alone, so two infos
 * with the same id but different replay settings compare equal.
 */
package com.vallenix.tutor.live.download.dynamiccontent.data

import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.common.helper.CacheDirHelper
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo
import com.bramenia.android.oss.TutorOSS
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.common.model.BaseData
import java.io.File
import java.io.IOException

/**
 * 直播需要下载的动态资源的信息
 *
 * 缓存路径，路径区分replay/非replay，非replay采用 dynamic_content目录
 *
 * @param resourceId 下载资源id
 */
class DynamicContentInfo @JvmOverloads constructor(
        override val resourceId: String,
        isReplay : Boolean = false,
        replayId: Int = 0,
        downloadFromOss: Boolean = true)
    : BaseData(), ContentInfo {

    companion object {
        private const val DYNAMIC_CONTENT_DIR_NAME = "dynamic_content"

        /**
         * 解析资源路径
         *
         * @return 返回null，代表无缓存目录可用
         */
        fun resolvePath(resourceId: String, isReplay: Boolean, replayId: Int): String? {
            // Slashes are flattened so the id becomes one file name rather than nested folders,
            // e.g. "a/b/c" becomes "a_b_c".
            val cacheFileName = resourceId.replace('/', '_')
            return if (!isReplay) {
                // replayId is ignored for non-replay, so 0 is passed.
                getResourceDir(false, 0)?.let { File(it, cacheFileName).absolutePath }
            } else {
                getResourceDir(true, replayId)?.let { File(it, cacheFileName).absolutePath }
            }
        }

        /**
         * 获取资源保存目录，非replay时获取失败则退回到外部文件目录
         */
        fun getResourceDir(isReplay: Boolean, replayId: Int): File? {
            var file: File? = null
            try {
                file = if (isReplay) {
                    CacheDirHelper.getDir("replay/$replayId/$DYNAMIC_CONTENT_DIR_NAME")
                } else {
                    CacheDirHelper.getCacheDir(DYNAMIC_CONTENT_DIR_NAME)
                }
            } catch (e: IOException) {
                Logger2.error(e, "DynamicContentInfo getResourceDir fail")
                if (!isReplay) {
                    file = File(AppContext.context.getExternalFilesDir(null), DYNAMIC_CONTENT_DIR_NAME)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
            }
            return file
        }
    }

    /**
     * 需要存储到本地的文件路径，空字符串代表缓存目录不可用
     */
    override val filePath: String by lazy {
        // Computed once; an unavailable cache dir yields "" and stays that way for this instance.
        resolvePath(resourceId, isReplay, replayId) ?: ""
    }

    /**
     * 下载地址，不从OSS下载时为空字符串
     */
    override val downloadUrl: String by lazy  {
        if (downloadFromOss) {
            // The URL is fetched from TutorOSS on first access only; when downloadFromOss is
            // false, OSS is never contacted.
            TutorOSS.get().getUrl(resourceId)
        } else {
            ""
        }
    }

    /**
     * The blank check keeps an unavailable path from being turned into a File and tested.
     */
    override fun isFileExist() = !filePath.isBlank() && File(filePath).exists()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Only exact DynamicContentInfo instances can be equal, so a DelegatingContentInfo
        // wrapping the same id is not equal to it.
        other == null || other.javaClass != DynamicContentInfo::class.java -> false
        else -> (other as DynamicContentInfo).resourceId == resourceId
    }

    override fun hashCode(): Int = resourceId.hashCode()
}
