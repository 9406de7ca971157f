/*
 * Feed item holding one optional image URL, null by default.
 */
package com.elmedor.pigeon.classspace.model

class ImageFeedItem(val imageUrl: String? = null): FeedItem()
