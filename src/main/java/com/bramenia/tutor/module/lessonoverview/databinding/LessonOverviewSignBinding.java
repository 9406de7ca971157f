/*
 * Binds a RelativeLayout holding a sign icon ImageView and a name TextView. bind finds both inside
 * an inflated view and builds the binding, failing fast when either is missing.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;

public final class LessonOverviewSignBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView nameView;

    public final RelativeLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewSignBinding(RelativeLayout rootView, ImageView iconView, TextView nameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    /**
     * Looks up the icon first, then the name. Because i always holds the ID of the last lookup, a
     * missing icon makes the exception name signIconView, and a missing name alone makes it name
     * signNameView.
     */
    public static LessonOverviewSignBinding bind(View view) {
        int i = LessonOverviewIds.signIconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = LessonOverviewIds.signNameView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LessonOverviewSignBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
