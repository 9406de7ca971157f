/*
 * Feed item wrapping an optional mentor introduction, null when absent.
 */
package com.elmedor.pigeon.classspace.model

class MentorInfoFeedItem(val mentorIntroduction: FeedMentorInfo? = null): FeedItem()
