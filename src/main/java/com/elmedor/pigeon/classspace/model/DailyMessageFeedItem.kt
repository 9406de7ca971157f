package com.elmedor.pigeon.classspace.model

/**
 * The daily spark: one picture and text for a day; null when the server sends none.
 */
class DailyMessageFeedItem(val dailySpark: FeedDailyMessageInfo? = null) : FeedItem()
