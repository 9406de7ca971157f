/*
 * Skeleton for replay tasks bound to a DownloadContext: execute delegates to the subclass's
 * doExecute and marks the task finished only when that call returns.
 */
package com.vallenix.tutor.live.replay.unit;

import com.vallenix.tutor.live.replay.DownloadContext;

import org.jetbrains.annotations.NotNull;

public abstract class ReplayTaskBase<T> implements ReplayTask<T> {

    @NotNull
    public final DownloadContext replayOwner;
    public boolean finished = false;

    public ReplayTaskBase(@NotNull DownloadContext replayOwner) {
        this.replayOwner = replayOwner;
    }

    @Override
    public T execute() throws Throwable {
        T result;
        result = doExecute();
        // Skipped if doExecute throws, so a failed task never reports finished.
        finished = true;
        return result;
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public long getProgress() {
        return 0;
    }

    public abstract T doExecute() throws Throwable;
}
