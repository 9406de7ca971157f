/*
 * Feed item carrying an optional teacher motto object, null by default.
 */
package com.elmedor.pigeon.classspace.model

class TeacherMessageFeedItem(val teacherMotto: FeedTeacherMessageInfo? = null): FeedItem()
