package com.bramenia.tutor.module.lessonoverview.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the open sessions page's header: its title, two lines of text and three features. */
public final class TutorOpenSessionsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout openSessionsHeaderContainer;
    @NonNull
    public final TextView descView1;
    @NonNull
    public final TextView descView2;
    @NonNull
    public final TextView headerTitleView;
    @NonNull
    public final TextView liveClassFeatureTv1;
    @NonNull
    public final TextView liveClassFeatureTv2;
    @NonNull
    public final TextView liveClassFeatureTv3;
    @NonNull
    public final ImageView rightBgView;

    public TutorOpenSessionsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout openSessionsHeaderContainer, @NonNull TextView descView1,
            @NonNull TextView descView2, @NonNull TextView headerTitleView, @NonNull TextView liveClassFeatureTv1,
            @NonNull TextView liveClassFeatureTv2, @NonNull TextView liveClassFeatureTv3, @NonNull ImageView rightBgView) {
        this.rootView = rootView;
        this.openSessionsHeaderContainer = openSessionsHeaderContainer;
        this.descView1 = descView1;
        this.descView2 = descView2;
        this.headerTitleView = headerTitleView;
        this.liveClassFeatureTv1 = liveClassFeatureTv1;
        this.liveClassFeatureTv2 = liveClassFeatureTv2;
        this.liveClassFeatureTv3 = liveClassFeatureTv3;
        this.rightBgView = rightBgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
