package com.vallenix.tutor.live.download

/**
 * The owner a group of downloads is queued for; DownloadManager.cancelByTarget cancels the
 * downloads of one owner.
 */
class DownloadOptions
