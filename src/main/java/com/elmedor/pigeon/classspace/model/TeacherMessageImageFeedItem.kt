/*
 * Feed item with one optional image URL, a separate class from ImageFeedItem.
 */
package com.elmedor.pigeon.classspace.model

class TeacherMessageImageFeedItem(val imageUrl: String? = null): FeedItem()
