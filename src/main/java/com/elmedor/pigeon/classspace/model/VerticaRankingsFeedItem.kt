/*
 * Feed item listing ranked user entries, each with a rank and a ranking value.
 */
package com.elmedor.pigeon.classspace.model

class VerticaRankingsFeedItem(val users: List<FeedVerticaRankingItem>? = null): FeedItem()
