/*
 * Wraps another ContentInfo and forwards the download URL, file path and existence check to it, so
 * the wrapper describes the same file as the info it holds. Two wrappers are equal only when both
 * their file paths and their wrapped infos are equal.
 */
package com.vallenix.tutor.live.download.dynamiccontent.data

import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentHolder
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo

/**
 * 代理一个 ContentInfo，下载地址、文件路径等均取自被代理的 info
 */
class DelegatingContentInfo(override val info: ContentInfo,
                            downloadManager: DownloadManager, count: Int)
    : ContentHolder, ContentInfo {
    /**
     * Read once at construction by casting, so the wrapped info must be a DynamicContentInfo or
     * construction throws ClassCastException.
     */
    override val resourceId: String = (info as DynamicContentInfo).resourceId

    /**
     * Getters re-read the wrapped info on each access instead of copying its values.
     */
    override val downloadUrl: String get() = info.downloadUrl

    override val filePath: String get() = info.filePath

    override fun isFileExist(): Boolean = info.isFileExist()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so a subclass instance or a bare DynamicContentInfo is never equal to
        // a wrapper.
        if (other?.javaClass != DelegatingContentInfo::class.java) {
            return false
        }
        other as DelegatingContentInfo
        return filePath == other.filePath && info == other.info
    }
    override fun hashCode(): Int {
        // Hashing only the file path stays consistent with equals, because equal wrappers always
        // share a file path.
        return filePath.hashCode()
    }
}
