/*
 * Serves two layouts of a status view with one class. One constructor takes two TextViews, the
 * other a LinearLayout and a TextView, and each records which was used in layoutVariant. The
 * second view is kept as an Object, so readers check layoutVariant before casting iconContainer to
 * TextView or LinearLayout.
 */
package com.bramenia.tutor.module.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveStatusBinding implements ViewBinding {
    // Which constructor built this binding: 1 for the text/text layout, 0 for the container layout.
    public final int layoutVariant;
    public final Object iconContainer;
    public final TextView statusText;
    public final View rootView;

    /**
     * statusText is the second argument here but the third in the other constructor.
     */
    public LiveStatusBinding(View rootView, TextView statusText, TextView labelText) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.statusText = statusText;
        this.iconContainer = labelText;
    }

    public LiveStatusBinding(View rootView, LinearLayout iconContainer, TextView statusText) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        // Both branches return rootView, so the root is the same for either variant.
        switch (layoutVariant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
