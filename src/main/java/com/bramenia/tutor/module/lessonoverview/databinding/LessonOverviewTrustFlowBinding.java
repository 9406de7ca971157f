/*
 * Holds the views of a trust block under a root View returned by getRoot. These are an icon, a
 * TutorFlowLayout, a divider and title, subtitle, content and footer texts.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedor.pigeon.infra.widget.layout.TutorFlowLayout;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewTrustFlowBinding implements ViewBinding {
    public final TextView contentView;
    public final View divider;
    public final TextView footerView;
    public final ImageView iconView;

    public final View rootView;
    public final TutorFlowLayout flowLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments map by position: after the root come the divider, the icon and the flow layout.
     * Then textView through textView4 become title, subtitle, content and footer.
     */
    public LessonOverviewTrustFlowBinding(View view, View view2, ImageView imageView, TutorFlowLayout tutorFlowLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.divider = view2;
        this.iconView = imageView;
        this.flowLayout = tutorFlowLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.contentView = textView3;
        this.footerView = textView4;
    }
}
