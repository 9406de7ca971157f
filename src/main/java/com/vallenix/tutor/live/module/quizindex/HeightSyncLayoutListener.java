/*
 * Listens for layout changes and keeps the quiz index view scaled to another view's height. On
 * each layout pass it reads the current height of the stored anchor view and hands it to the index
 * view's scaling.
 */
package com.vallenix.tutor.live.module.quizindex;

import android.view.View;

import com.vallenix.tutor.live.databinding.QuestionIndexBinding;

public final class HeightSyncLayoutListener implements View.OnLayoutChangeListener {

    public final QuizIndexViewImpl quizIndexView;
    public final View anchorView;

    // 锚点 View 布局变化时，按其高度同步调整
    @Override public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout can fire before the index view has a binding, so a null binding skips this pass
        // and the next layout change retries.
        QuestionIndexBinding binding = this.quizIndexView.getBinding();
        if (binding != null) {
            // The anchor's height is used, not the bounds of the view that fired the event, so the
            // listener may be attached to any view.
            this.quizIndexView.applyScale(binding, this.anchorView.getHeight());
        }
    }

    public HeightSyncLayoutListener(QuizIndexViewImpl quizIndexView, View anchorView) {
        this.quizIndexView = quizIndexView;
        this.anchorView = anchorView;
    }
}
