/*
 * Contract for an MVP view that hands out the rank view for a rank-list type, or null when no view
 * exists for that type.
 */
package com.vallenix.tutor.live.module.liveranklist;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 排行榜 View 工厂
 */
public interface RankViewFactory extends MvpView {

    @Nullable
    RankView getRankView(@NotNull LiveRankListStateWidgetData.RankType rankType);

}
