package com.vallenix.tutor.live.download.dynamiccontent.interfaces

/** A downloadable resource of the room: its id, where it is fetched from and where it is kept. */
interface ContentInfo {
    val resourceId: String
    val downloadUrl: String
    val filePath: String

    fun isFileExist(): Boolean
}
