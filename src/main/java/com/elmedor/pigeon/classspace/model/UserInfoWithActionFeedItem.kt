/*
 * User-list feed item plus an optional action; its users go straight to UserInfoFeedItem.
 */
package com.elmedor.pigeon.classspace.model

class UserInfoWithActionFeedItem(val action: FeedAction? = null,
                                 users: List<FeedUserItem>? = null):
        UserInfoFeedItem(users)
