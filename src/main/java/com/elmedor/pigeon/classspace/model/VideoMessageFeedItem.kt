/*
 * Feed item pairing an optional image URL with an optional video URL.
 */
package com.elmedor.pigeon.classspace.model

class VideoMessageFeedItem(val imageUrl: String? = null, val videoUrl: String? = null): FeedItem()
