/*
 * Bundles a rank type with its list of rank items into one immutable event value.
 */
package com.vallenix.tutor.live.module.eventbus

import com.vallenix.tutor.live.data.quiz.RankItem
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData

data class ShowRankListEvent(val rankType: QuizStateWidgetData.RankType, val ranks: List<RankItem>)
