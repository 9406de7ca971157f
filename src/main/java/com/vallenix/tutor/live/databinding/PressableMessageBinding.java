/*
 * Wraps a root view and a pressable text view that shows a message. The constructor stores both,
 * and getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class PressableMessageBinding implements ViewBinding {
    public final View rootView;
    public final PressableTextView messageTv;

    public PressableMessageBinding(View rootView, PressableTextView messageTv) {
        this.rootView = rootView;
        this.messageTv = messageTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
