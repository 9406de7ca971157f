/*
 * Collects the views of a mic panel inside a frame-layout root: pressable apply and cancel
 * buttons, a status text view, a constraint-layout content container, a pressable area,
 * sticker-entry and toggle image views, a linear layout for video mic and a waiting-tips text
 * view. The caller supplies every view; getRoot returns the frame.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class LiveMicPanelBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final PressableTextView applyMicBtn;
    public final TextView audioOpenStatusView;
    public final PressableTextView cancelMicBtn;
    public final ConstraintLayout contentContainer;
    public final View pressableView;
    public final ImageView stickerEntryBtn;
    public final ImageView toggleBtn;
    public final LinearLayout videoMicContainer;
    public final TextView waitingTipsView;

    /**
     * Apply and cancel are both pressable text views, second and fifth; the status, group tips and
     * waiting tips are all text views, so argument order alone decides which field each lands in.
     */
    public LiveMicPanelBinding(FrameLayout rootView, PressableTextView applyMicBtn, TextView audioOpenStatusView, View bottomBgView, PressableTextView cancelMicBtn, ConstraintLayout contentContainer, TextView groupMicTipsView2, View pressableView, ImageView stickerEntryBtn, ImageView toggleBtn, LinearLayout videoMicContainer, TextView waitingTipsView) {
        this.rootView = rootView;
        this.applyMicBtn = applyMicBtn;
        this.audioOpenStatusView = audioOpenStatusView;
        this.cancelMicBtn = cancelMicBtn;
        this.contentContainer = contentContainer;
        this.pressableView = pressableView;
        this.stickerEntryBtn = stickerEntryBtn;
        this.toggleBtn = toggleBtn;
        this.videoMicContainer = videoMicContainer;
        this.waitingTipsView = waitingTipsView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
