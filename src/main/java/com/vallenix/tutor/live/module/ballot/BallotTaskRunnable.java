package com.vallenix.tutor.live.module.ballot;

/**
 * The kind value chooses the task. Kind 0 starts the ballot on a LiveBallotPresenter target; the
 * ballot has no other task, so any other kind is refused.
 */
public final class BallotTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public BallotTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LiveBallotPresenter) this.target).startBallot();
                return;
            default:
                throw new IllegalArgumentException("no ballot task of kind " + this.kind);
        }
    }
}
