/*
 * Quiz rank view contract, covering the loading, retry-tip, list and teardown states that callers
 * drive.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz;

import com.vallenix.tutor.live.data.quiz.RankItem;
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData;
import com.vallenix.tutor.live.module.liveranklist.RankView;
import com.vallenix.tutor.live.ui.TipRetryView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 答题排行 View
 */
public interface QuizRankView extends RankView {

    void hideTip();

    void showLoading();

    void showTipRetry(@Nullable TipRetryView.TipRetryBundle tipRetryBundle);

    void hideTipRetry();

    void showRankList();

    /**
     * The wildcard element type lets callers pass a list of any RankItem subtype. The list comes
     * with the quiz rank type it belongs to.
     */
    boolean updateRankList(@NotNull List<? extends RankItem> rankList, @NotNull QuizStateWidgetData.RankType rankType);

    void onDestroy();

}
