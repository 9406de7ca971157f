/*
 * Quiz-specific rank-list view type that adds no methods of its own.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz;

import com.vallenix.tutor.live.module.liveranklist.RankListView;

public interface QuizRankListView extends RankListView {

}
