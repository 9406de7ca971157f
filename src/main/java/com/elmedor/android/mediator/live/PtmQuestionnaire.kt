package com.elmedor.android.mediator.live

/** A parent-teacher-meeting feedback questionnaire from the server: its id, questions and their ids. */
class PtmQuestionnaire(
    val questionnaireId: Long = 0,
    val questionIds: List<Long>? = null,
    val questions: List<String>? = null
)
