/*
 * Lists the feed kinds, ties each one to its string value, and picks the FeedItem subclass that
 * carries that kind's data. The value also builds the keyfrom string, and a flag marks the kinds
 * tied to a user action. Several kinds share one subclass, so the item class alone does not tell
 * which kind a feed is.
 */
package com.elmedor.pigeon.classspace.model

enum class FeedType(val value: String) {
    /**
     * UNKNOWN has an empty value and maps to UnknownFeedItem.
     */
    UNKNOWN(""),
    FINISH_EPISODE("finishEpisode"),
    QUIZ_CORRECT("quizCorrect"),
    HOMEWORK_SUBMIT("homeworkSubmit"),
    FUTURE_STAR("futureStar"),
    SPECIAL_CONTRACT("specialContact"),
    WEEK_FINISH_EPISODE("weekFinishEpisode"),
    WEEK_HOMEWORK_SUBMIT("weekHomeworkSubmit"),
    WEEK_COURSE_PREVIEW("weekCoursePreview"),
    WEEKLY_LEGENDARY_WINNER("weeklyLegendaryWinner"),
    TEACHER_MESSAGE("teacherMotto"),
    DAILY_MESSAGE("dailySpark"),
    TEACHER_MESSAGE_IMAGE("teacherMessage"),
    TEACHER_VIDEO_MESSAGE("teacherVideoMessage"),
    BC_COURSE_PREVIEW("bcCoursePreview"),
    BC_CONVERTED_COURSE_CONTENT("bcConvertedCourseContent"),
    BC_CONVERTED_SCHOLARSHIP("bcConvertedScholarship"),
    BC_CONVERTED_COIN("bcConvertedCoin"),
    BC_CONVERTED_LIMIT_SEATS("bcConvertedLimitSeats"),
    BC_MENTOR_TEACHER_INTRODUCTION("bcMentorTeacherIntroduction"),
    BC_YESTERDAY_OS_ATTENDED("bcYesterdayOsAttend"),
    BC_YESTERDAY_ENTRY_TEST_ATTENDED("bcYesterdayEntryTestAttend"),
    BC_TEACHER_INTRODUCTION("bcTeacherIntroduction"),
    BC_FIRST_SESSION("bcCeremonyAndFirstSession"),// Ceremony
    BC_EPISODE_ATTENDED_ON_TIME("bcEpisodeAttendOnTime"),
    BC_QUIZ_KILLER_RANKINGS("bcQuizKillerRankings"),
    BC_FINISH_EPISODE_RANKINGS("bcFinishEpisodeRankings"),
    BC_QUIZ_CORRECTION_RANKINGS("bcQuizCorrectionRankings"),
    BC_FASTER_FINGER_RANKINGS("bcFastFingerRankings"),
    BC_HOMEWORK_SUBMIT("bcHomeworkSubmit"),
    BC_APP_LOGIN("bcAppLogin"),
    BC_ENTRY_TEST_FINISHED("bcEntryTestFinished"),
    BC_WEEK_EPISODE_ATTENDANCE("bcWeekEpisodeAttendance"),
    ;

    /**
     * An empty companion lets other code declare extension functions on FeedType.Companion.
     */
    companion object

    /**
     * The when has no else branch, so adding a constant without mapping it here stops the build.
     */
    internal fun itemClass(): Class<out FeedItem> =
        when(this) {
            UNKNOWN -> UnknownFeedItem::class.java

            // These twelve kinds all map to UserInfoFeedItem.
            FINISH_EPISODE,
            QUIZ_CORRECT,
            FUTURE_STAR,
            SPECIAL_CONTRACT,
            HOMEWORK_SUBMIT,
            WEEK_FINISH_EPISODE,
            WEEK_HOMEWORK_SUBMIT,
            BC_APP_LOGIN,
            BC_ENTRY_TEST_FINISHED,
            BC_EPISODE_ATTENDED_ON_TIME,
            BC_HOMEWORK_SUBMIT,
            BC_WEEK_EPISODE_ATTENDANCE-> UserInfoFeedItem::class.java

            // The three ranking kinds map to VerticaRankingsFeedItem, while
            // BC_QUIZ_KILLER_RANKINGS maps to BadgeFeedItem instead.
            BC_FINISH_EPISODE_RANKINGS,
            BC_QUIZ_CORRECTION_RANKINGS,
            BC_FASTER_FINGER_RANKINGS -> VerticaRankingsFeedItem::class.java

            WEEK_COURSE_PREVIEW,
            BC_COURSE_PREVIEW -> ImageFeedItem::class.java

            TEACHER_MESSAGE -> TeacherMessageFeedItem::class.java
            DAILY_MESSAGE -> DailyMessageFeedItem::class.java
            TEACHER_MESSAGE_IMAGE -> TeacherMessageImageFeedItem::class.java
            TEACHER_VIDEO_MESSAGE-> VideoMessageFeedItem::class.java

            // The four converted kinds share ConvertedFeedItem.
            BC_CONVERTED_COURSE_CONTENT,
            BC_CONVERTED_SCHOLARSHIP,
            BC_CONVERTED_COIN,
            BC_CONVERTED_LIMIT_SEATS-> {
                ConvertedFeedItem::class.java
            }

            BC_MENTOR_TEACHER_INTRODUCTION ->MentorInfoFeedItem::class.java
            BC_TEACHER_INTRODUCTION -> TeacherInfoFeedItem::class.java
            BC_FIRST_SESSION -> EpisodeDetailFeedItem::class.java

            BC_QUIZ_KILLER_RANKINGS -> BadgeFeedItem::class.java

            // These are the same two kinds for which isForUserAction is true.
            BC_YESTERDAY_OS_ATTENDED,
            BC_YESTERDAY_ENTRY_TEST_ATTENDED -> UserInfoWithActionFeedItem::class.java
            WEEKLY_LEGENDARY_WINNER -> WeeklyLegendaryFeedItem::class.java

        }

    /**
     * Prefixes the value, so QUIZ_CORRECT gives "ClassSpace/quizCorrect" and UNKNOWN gives
     * "ClassSpace/".
     */
    val keyfrom: String get() = "ClassSpace/$value"

    /**
     * True only for BC_YESTERDAY_OS_ATTENDED and BC_YESTERDAY_ENTRY_TEST_ATTENDED.
     */
    val isForUserAction: Boolean get() = this == BC_YESTERDAY_OS_ATTENDED || this == BC_YESTERDAY_ENTRY_TEST_ATTENDED
}
