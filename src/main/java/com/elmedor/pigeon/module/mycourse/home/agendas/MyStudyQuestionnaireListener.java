/*
 * Declares the callbacks for questionnaire events: a title to show, a finished questionnaire given
 * by id, and a loaded questionnaire.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import com.elmedor.android.mediator.live.PtmQuestionnaire;

import org.jetbrains.annotations.NotNull;

public interface MyStudyQuestionnaireListener {
    void showQuestionnaireTitle(@NotNull String title);

    void onQuestionnaireDone(int questionnaireId);

    void onQuestionnaireLoaded(@NotNull PtmQuestionnaire questionnaire);
}
