/*
 * Binds a teacher reward layout: a frame-layout root holding four view stubs named for failed, H5,
 * process and success states. bind looks each stub up without requiring it and passes the results
 * to the constructor.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.vallenix.tutor.live.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LiveTeacherRewardBinding implements ViewBinding {

    public final FrameLayout rootView;

    public LiveTeacherRewardBinding(FrameLayout rootView, ViewStub teacherRewardFailedViewStub, ViewStub teacherRewardH5ViewStub, ViewStub teacherRewardProcessViewStub, ViewStub teacherRewardSuccessViewStub) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A stub that is not found arrives as null, so bind does not throw for a missing stub; only
     * the root cast can fail here.
     */
    public static LiveTeacherRewardBinding bind(View rootView) {
        // The stubs are gone from the tree once inflated, so they are looked up without being required.
        return new LiveTeacherRewardBinding((FrameLayout) rootView,
                rootView.findViewById(ViewIds.teacherRewardFailedViewStub), rootView.findViewById(ViewIds.teacherRewardH5ViewStub),
                rootView.findViewById(ViewIds.teacherRewardProcessViewStub), rootView.findViewById(ViewIds.teacherRewardSuccessViewStub));
    }
}
