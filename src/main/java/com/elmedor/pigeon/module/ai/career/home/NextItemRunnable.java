/*
 * Posted by ImageSwitchAnimatorListener with a 2000 ms delay; when run it asks the item view to
 * show its next image.
 */
package com.elmedor.pigeon.module.ai.career.home;

public final class NextItemRunnable implements Runnable {
    public final AiCareerHomeItemView itemView;

    public NextItemRunnable(AiCareerHomeItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        this.itemView.showNextImage();
    }
}
