package com.elmedor.pigeon.module.home.model

/**
 * The home filters that a card shows by: a coming lesson, a test in progress, a quiz, a pretest,
 * an ended test, or a tutor lesson.
 */
sealed class HomeFilterType(value: String) : HomeFilter(value) {
    /** The tracking name of the card's content. */
    val contentType: String get() = value

    object Lesson : HomeFilterType("lesson")
    object Testing : HomeFilterType("testing")
    object Quiz : HomeFilterType("quiz")
    object Pretest : HomeFilterType("pretest")
    object TestEnded : HomeFilterType("testEnded")
    object Tutor : HomeFilterType("tutor")
}
