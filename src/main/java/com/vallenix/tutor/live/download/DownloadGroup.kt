package com.vallenix.tutor.live.download

/** A group of downloads queued together, one task for each of its contents. */
abstract class DownloadGroup<T>(val contents: List<T>)
