/*
 * Touch listener that first feeds each event to a gesture detector, whose single-tap listener
 * posts a tap event, and then lets the touched view handle the same event itself.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.vallenix.tutor.live.databinding.QuizRankListBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GestureTouchListener implements View.OnTouchListener {
    @NotNull
    public final GestureDetector gestureDetector;

    public GestureTouchListener(QuizRankListBinding viewBinding) {
        Context context = viewBinding.rootView.getContext();
        // The detector is built once per listener, using the context of the binding's root view.
        this.gestureDetector = new GestureDetector(context, new SingleTapGestureListener());
    }

    @Override
    public boolean onTouch(@Nullable View view, @Nullable MotionEvent event) {
        if (event != null) {
            this.gestureDetector.onTouchEvent(event);
        }

        // Returns the view's own handling result, so this listener never consumes a touch itself.
        // With no view, the event is reported as unhandled.
        return view != null ? view.onTouchEvent(event) : false;
    }
}
