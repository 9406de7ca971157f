package com.elmedor.pigeon.classspace.model

/**
 * A converted-course card (course content, scholarship, coin, limited seats) for its users, with
 * the action button it offers.
 */
class ConvertedFeedItem(val action: FeedAction? = null,
                        users: List<FeedUserItem>? = null) :
        UserInfoFeedItem(users)
