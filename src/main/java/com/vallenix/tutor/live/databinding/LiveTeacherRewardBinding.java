package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root FrameLayout. Any child view has to be reached through getRoot().
 */
public final class LiveTeacherRewardBinding implements ViewBinding {

    public final FrameLayout rootView;

    public LiveTeacherRewardBinding(FrameLayout rootView, ViewStub teacherRewardFailedViewStub, ViewStub teacherRewardH5ViewStub, ViewStub teacherRewardProcessViewStub, ViewStub teacherRewardSuccessViewStub) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
