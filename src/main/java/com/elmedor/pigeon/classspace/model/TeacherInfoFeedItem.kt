/*
 * Feed item wrapping optional teacher details, null by default.
 */
package com.elmedor.pigeon.classspace.model

class TeacherInfoFeedItem(val teacher: FeedTeacherInfo? = null): FeedItem()
