package com.vallenix.tutor.live.download.dynamiccontent.interfaces

/** Holds the resource that one download task fetches. */
interface ContentHolder {
    val info: ContentInfo
}
