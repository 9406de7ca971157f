package com.elmedor.pigeon.classspace.model

/**
 * A feed whose feedType this version does not know; it shows only the common title and time.
 */
class UnknownFeedItem : FeedItem()
