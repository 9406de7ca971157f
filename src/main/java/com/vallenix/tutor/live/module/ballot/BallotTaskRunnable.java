package com.vallenix.tutor.live.module.ballot;

/**
 * The kind value chooses the task. Kind 0 starts the ballot on a LiveBallotPresenter target, and
 * any other value casts target to the type in the default branch, so target must match kind.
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
                ((io.flutter.embedding.engine.dart.b.g) this.target).b();
                return;
        }
    }
}
