/*
 * BadgeFeedItem variant adding a week index string; its users go to BadgeFeedItem's constructor.
 */
package com.elmedor.pigeon.classspace.model

class WeeklyLegendaryFeedItem(val weekIndex: String? = null,
                              users: List<FeedUserItem>? = null):
        BadgeFeedItem(users)
