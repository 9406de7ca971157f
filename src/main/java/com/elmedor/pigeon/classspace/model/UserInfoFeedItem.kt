/*
 * Open feed item holding an optional user list, which UserInfoWithActionFeedItem extends with an
 * action.
 */
package com.elmedor.pigeon.classspace.model

open class UserInfoFeedItem(val users: List<FeedUserItem>? = null): FeedItem()
