/*
 * Gives the thumbs-up icon press feedback: it grows to 1.2× while pressed and returns to normal
 * size on release or cancel. The view still receives every event, so its own click handling keeps
 * working.
 */
package com.vallenix.tutor.live.module.thumbsup;

import android.view.MotionEvent;
import android.view.View;

import com.vallenix.tutor.live.databinding.ThumbsUpEntranceBinding;

public final class ThumbsUpTouchListener implements View.OnTouchListener {

    public final ThumbsUpEntranceBinding binding;

    public ThumbsUpTouchListener(ThumbsUpEntranceBinding thumbsUpEntranceBinding) {
        this.binding = thumbsUpEntranceBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ThumbsUpEntranceBinding binding = this.binding;
        // A disabled view gets the event unchanged, with no scaling.
        if (!view.isEnabled()) {
            return view.onTouchEvent(event);
        }
        boolean handled = false;
        int action = event.getAction();
        // Action codes follow MotionEvent: 0 down, 1 up, 3 cancel, 4 outside. Other actions such
        // as move leave the scale as it is.
        if (action != 0) {
            if (action == 1 || action == 3 || action == 4) {
                binding.thumbsUpIconView.setScaleX(1.0f);
                binding.thumbsUpIconView.setScaleY(1.0f);
            }
            handled = view.onTouchEvent(event);
        } else {
            binding.thumbsUpIconView.setScaleX(1.2f);
            binding.thumbsUpIconView.setScaleY(1.2f);
            handled = view.onTouchEvent(event);
        }
        return handled;
    }
}
