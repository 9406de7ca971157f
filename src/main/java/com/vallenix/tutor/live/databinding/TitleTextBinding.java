/*
 * Binds a layout whose root is itself a TextView, so the root is the only view held.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    public final TextView rootView;

    public TitleTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * The narrowed TextView return type lets callers use the root without a cast.
     */
    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * Null input throws NullPointerException with the message rootView; a view that is not a
     * TextView throws ClassCastException.
     */
    public static TitleTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TitleTextBinding((TextView) rootView);
    }
}
