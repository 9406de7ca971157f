/*
 * Data presenter for one rank type. LiveRankListPresenter attaches it, then forwards biz data,
 * messages, reset and release to it.
 */
package com.vallenix.tutor.live.module.liveranklist;

import android.os.Message;

import com.vallenix.tutor.live.engine.widget.state.LiveRankListStateWidgetData;
import com.vallenix.tutor.live.engine.wrappers.common.Biz;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

/**
 * 排行榜数据 presenter：拉取一种排行并交给它的 RankView
 */
public interface RankListView {

    /**
     * quizId is the state's biz key for the team. condition reports whether that state is still
     * current.
     */
    void requestCorrectRank(@NotNull LiveRankListStateWidgetData.RankType rankType, @Nullable String quizId,
                            @NotNull Function0<Boolean> condition);

    boolean hasNoRank();

    void onBizData(@NotNull Biz biz);

    void handleMessage(@Nullable Message message);

    void release();

    /**
     * Called before the presenter is stored, so every forwarded call arrives after it.
     */
    void attach(@NotNull RankView view, @NotNull RoomInterface roomInterface);

    void reset();

}
