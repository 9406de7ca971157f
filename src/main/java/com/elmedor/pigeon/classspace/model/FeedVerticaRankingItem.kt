/*
 * Feed user entry extended with a rank, defaulting to 0, and an optional ranking value.
 */
package com.elmedor.pigeon.classspace.model

class FeedVerticaRankingItem(val rank: Int = 0,
                             val rankingValue: String? = null):
        FeedUserItem()
