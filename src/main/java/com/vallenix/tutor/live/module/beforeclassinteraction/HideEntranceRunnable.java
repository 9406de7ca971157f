package com.vallenix.tutor.live.module.beforeclassinteraction;

public final class HideEntranceRunnable implements Runnable {
    public final BeforeClassInteractionHost owner;

    public HideEntranceRunnable(BeforeClassInteractionHost obj) {
        this.owner = obj;
    }

    @Override
    public final void run() {
        BeforeClassInteractionHost view = this.owner;
        view.getCountdownBinding().countdownLayout.setVisibility(8);
        view.showEntrance();
    }
}
