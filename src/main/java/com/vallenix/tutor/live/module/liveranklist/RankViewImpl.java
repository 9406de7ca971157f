/*
 * Builds rank views on demand and caches them per instance, keyed by the rank type's integer
 * value, so each type's widget is created at most once. Only QUIZ_CORRECT produces a widget. Every
 * other type returns null and is never cached, so it goes through the switch again on each call.
 */
package com.vallenix.tutor.live.module.liveranklist;

import android.app.Activity;
import android.view.View;

import androidx.collection.ArrayMap;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData;
import com.vallenix.tutor.live.module.liveranklist.quiz.QuizRankListWidget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankViewImpl implements RankViewFactory {

    @NotNull
    public final Activity activity;
    @NotNull
    public final ArrayMap<Integer, RankView> rankViews;

    public RankViewImpl(@NotNull Activity context, @NotNull View parent) {
        this.activity = context;
        this.rankViews = new ArrayMap<>();
    }

    @Nullable
    @Override
    public RankView getRankView(@NotNull LiveRankListStateWidgetData.RankType rankType) {
        RankView rankView = rankViews.get(rankType.getValue());
        if (rankView == null) {
            switch (rankType) {
                case QUIZ_CORRECT:
                    // The widget is built from the activity plus a view-stub id and a container
                    // id. Returning the cached instance later hands back the same inflated widget.
                    rankView = new QuizRankListWidget(activity, ViewIds.liveRankListCorrectedCountViewStub, ViewIds.liveRankListCorrectedContainer);
                    break;
                default:
                    rankView = null;
                    break;
            }
            // Null results stay out of the map, so unsupported types never occupy a cache slot.
            if (rankView != null) {
                rankViews.put(rankType.getValue(), rankView);
            }
        }
        return rankView;
    }

}
