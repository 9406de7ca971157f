/*
 * Holds the current ballot's base info and defers work until the room has been entered. Before a
 * RoomEnteredEvent arrives, actions passed to runOrPending are queued in order; after it, they run
 * at once. The event sets the flag and drains the queue. The presenter listens on the default
 * EventBus only between attach and detach, so an event posted outside that window is not seen.
 */
package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP;
import com.vallenix.tutor.live.module.eventbus.RoomEnteredEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsBallotPresenter extends BaseCoroutineP<BallotView> {
    @Nullable
    private BallotBaseInfo baseInfo;
    /**
     * Set to true by the event and never reset here, so after the first RoomEnteredEvent every
     * action runs immediately.
     */
    private boolean isRoomEntered;

    @NotNull
    private final List<Runnable> pendingRunnableList = new ArrayList();

    private final void addPendingRunnable(Runnable runnable) {
        this.pendingRunnableList.add(runnable);
    }

    private final void flushPendingRunnable() {
        // Each action is removed only after it runs, so an action that throws stays queued
        // together with every action behind it.
        Iterator<Runnable> it = this.pendingRunnableList.iterator();
        while (it.hasNext()) {
            it.next().run();
            it.remove();
        }
    }

    public final boolean checkBallotId(long ballotId) {
        BallotBaseInfo ballotBaseInfo = this.baseInfo;
        // Returns false while no info is set, so no id matches before setBaseInfo or
        // updateBallotBaseInfo has been called.
        return ballotBaseInfo != null && ballotBaseInfo.ballotId == ballotId;
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    public final BallotBaseInfo getBaseInfo() {
        return this.baseInfo;
    }

    @Subscribe
    public final void onEvent(@Nullable RoomEnteredEvent roomEnteredEvent) {
        this.isRoomEntered = true;
        flushPendingRunnable();
    }

    public final void runOrPending(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (this.isRoomEntered) {
            runnable.run();
        } else {
            addPendingRunnable(runnable);
        }
    }

    public final void setBaseInfo(@Nullable BallotBaseInfo ballotBaseInfo) {
        this.baseInfo = ballotBaseInfo;
    }

    public final void updateBallotBaseInfo(@NotNull BallotBaseInfo ballotBaseInfo) {
        this.baseInfo = ballotBaseInfo;
    }

    @Override
    public void attach(@NotNull BallotView ballotView) {
        super.attach(ballotView);
        EventBus.getDefault().register(this);
    }

    @Override
    @NotNull
    public Class<BallotView> getViewClass() {
        return BallotView.class;
    }
}
