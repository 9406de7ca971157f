/*
 * Has two fields of the same retry tip view type, the root and the retry tip view, both from the
 * caller; getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.TipRetryView;

public final class LiveRetryTipBinding implements ViewBinding {

    public final TipRetryView rootView;
    public final TipRetryView liveRetryTipView;

    public LiveRetryTipBinding(TipRetryView rootView, TipRetryView liveRetryTipView) {
        this.rootView = rootView;
        this.liveRetryTipView = liveRetryTipView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
