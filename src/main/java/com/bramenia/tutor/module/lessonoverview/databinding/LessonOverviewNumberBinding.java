/*
 * Binds a FrameLayout holding a CustomFontTextView number. The views come either from the
 * constructor or from bind, which finds the number view inside an already inflated view.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.elmedor.android.common.widget.text.CustomFontTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;

public final class LessonOverviewNumberBinding implements ViewBinding {
    public final CustomFontTextView numberView;

    public final FrameLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewNumberBinding(FrameLayout rootView, CustomFontTextView numberView) {
        this.rootView = rootView;
        this.numberView = numberView;
    }

    /**
     * Searches the given view's children for LessonOverviewIds.numberView and casts the given view
     * itself to FrameLayout, so a root that is not a FrameLayout throws ClassCastException.
     */
    public static LessonOverviewNumberBinding bind(View view) {
        int i = LessonOverviewIds.numberView;
        CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
        if (customFontTextView != null) {
            return new LessonOverviewNumberBinding((FrameLayout) view, customFontTextView);
        }
        // Reached only when the lookup returns null. The message names the missing ID by its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
