package com.vallenix.tutor.live.module.beforeclassinteraction;

public final class HideEntranceRunnable implements Runnable {
    public final BeforeClassInteractionViewImpl owner;

    public HideEntranceRunnable(BeforeClassInteractionViewImpl obj) {
        this.owner = obj;
    }

    @Override
    public final void run() {
        BeforeClassInteractionViewImpl view = this.owner;
        view.getCountdownBinding().countdownLayout.setVisibility(8);
        view.showEntrance();
    }
}
