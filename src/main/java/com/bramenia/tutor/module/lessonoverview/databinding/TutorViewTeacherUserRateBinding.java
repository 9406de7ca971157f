/*
 * Binds a user rate block to its avatar image and rate record text. bind is called both directly
 * and from TutorViewTeacherBannerItemBinding, which finds the block inside a banner item and
 * passes it here as the root. It checks the avatar first, then the record text, and throws through
 * missing at the first absent id.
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

/** Binding for tutor_view_teacher_user_rate. */
public final class TutorViewTeacherUserRateBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView userAvatarView;
    @NonNull
    public final TextView userRateRecordView;

    private TutorViewTeacherUserRateBinding(@NonNull View rootView, @NonNull ImageView userAvatarView, @NonNull TextView userRateRecordView) {
        this.rootView = rootView;
        this.userAvatarView = userAvatarView;
        this.userRateRecordView = userRateRecordView;
    }

    @NonNull
    public static TutorViewTeacherUserRateBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.userAvatarView;
        ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
        if (userAvatarView == null) return missing(rootView, id);
        id = R.id.userRateRecordView;
        TextView userRateRecordView = ViewBindings.findChildViewById(rootView, id);
        if (userRateRecordView == null) return missing(rootView, id);
        // The given view becomes getRoot's result. For a nested block, that is the container the
        // banner binding found, not the banner item itself.
        return new TutorViewTeacherUserRateBinding((View) rootView, userAvatarView, userRateRecordView);
    }

    private static TutorViewTeacherUserRateBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
