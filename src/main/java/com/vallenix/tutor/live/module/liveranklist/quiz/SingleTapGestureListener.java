/*
 * Gesture callback that broadcasts GestureEvent.SINGLE_TAP on the default EventBus on each tap-up.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.vallenix.tutor.live.common.base.GestureEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(@NotNull MotionEvent e) {
        EventBus.getDefault().post(GestureEvent.SINGLE_TAP);
        // Returns false, so the detector does not report the tap as consumed.
        return false;
    }
}
