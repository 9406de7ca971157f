package com.elmedor.pigeon.classspace.model

/**
 * A badge given to users (quiz killers, weekly legendary winners); open for the weekly legendary.
 */
open class BadgeFeedItem(users: List<FeedUserItem>? = null) : UserInfoFeedItem(users)
