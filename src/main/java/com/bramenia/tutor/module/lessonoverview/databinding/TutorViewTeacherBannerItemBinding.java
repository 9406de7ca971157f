/*
 * Binds one teacher banner item: a half-length photo, name and info texts, a nested rate block and
 * a rate description. bind looks up each id under the given root in order. For the rate block, it
 * first finds the container by id and then passes it to TutorViewTeacherUserRateBinding.bind,
 * which checks that block's own two views. A failure at either level throws a NullPointerException
 * naming the missing id. There is no inflate method here, so callers inflate the item themselves
 * and pass its root.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;
import com.bramenia.tutor.module.lessonoverview.databinding.TutorViewTeacherUserRateBinding;

/** Binding for tutor_view_teacher_banner_item. */
public final class TutorViewTeacherBannerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView teacherHalfLengthPhotoView;
    @NonNull
    public final TextView teacherNameView;
    @NonNull
    public final TextView teacherInfoView;
    @NonNull
    public final TutorViewTeacherUserRateBinding userRateContainer;
    @NonNull
    public final TextView rateDescView;

    private TutorViewTeacherBannerItemBinding(@NonNull View rootView, @NonNull ImageView teacherHalfLengthPhotoView, @NonNull TextView teacherNameView, @NonNull TextView teacherInfoView, @NonNull TutorViewTeacherUserRateBinding userRateContainer, @NonNull TextView rateDescView) {
        this.rootView = rootView;
        this.teacherHalfLengthPhotoView = teacherHalfLengthPhotoView;
        this.teacherNameView = teacherNameView;
        this.teacherInfoView = teacherInfoView;
        this.userRateContainer = userRateContainer;
        this.rateDescView = rateDescView;
    }

    @NonNull
    public static TutorViewTeacherBannerItemBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.teacherHalfLengthPhotoView;
        ImageView teacherHalfLengthPhotoView = ViewBindings.findChildViewById(rootView, id);
        if (teacherHalfLengthPhotoView == null) return missing(rootView, id);
        id = R.id.teacherNameView;
        TextView teacherNameView = ViewBindings.findChildViewById(rootView, id);
        if (teacherNameView == null) return missing(rootView, id);
        id = R.id.teacherInfoView;
        TextView teacherInfoView = ViewBindings.findChildViewById(rootView, id);
        if (teacherInfoView == null) return missing(rootView, id);
        id = R.id.userRateContainer;
        // The container is found as a plain View because its class does not matter; only its
        // children are bound next.
        View userRateContainerView = ViewBindings.findChildViewById(rootView, id);
        if (userRateContainerView == null) return missing(rootView, id);
        // The nested bind searches below userRateContainerView, not rootView, so the avatar and
        // record views must sit inside that container. If one is absent, the message names that
        // inner id and rateDescView is never looked up.
        TutorViewTeacherUserRateBinding userRateContainer = TutorViewTeacherUserRateBinding.bind(userRateContainerView);
        id = R.id.rateDescView;
        TextView rateDescView = ViewBindings.findChildViewById(rootView, id);
        if (rateDescView == null) return missing(rootView, id);
        return new TutorViewTeacherBannerItemBinding((View) rootView, teacherHalfLengthPhotoView, teacherNameView, teacherInfoView, userRateContainer, rateDescView);
    }

    private static TutorViewTeacherBannerItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
