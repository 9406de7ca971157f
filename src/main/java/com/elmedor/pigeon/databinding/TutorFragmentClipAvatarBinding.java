/*
 * Holds the views of the avatar cropping screen: a FrameLayout root, the ClipImageView, the
 * operation container with cancel and crop texts, and a progress view. bind casts the given root,
 * and the private constructor looks up each child by id.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.userCenter.account.avatar.ClipImageView;

/** ViewBinding for tutor_fragment_clip_avatar.xml (ClipAvatarFragment). */
public final class TutorFragmentClipAvatarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ClipImageView cropImageView;
    public final View opContainer;
    public final TextView cancelView;
    public final TextView cropView;
    public final View progressBar;

    /**
     * The lookups are not checked, so a field is null when its id is missing from the layout.
     */
    private TutorFragmentClipAvatarBinding(FrameLayout rootView) {
        this.rootView = rootView;
        cropImageView = rootView.findViewById(R.id.cropImageView);
        opContainer = rootView.findViewById(R.id.opContainer);
        cancelView = rootView.findViewById(R.id.cancelView);
        cropView = rootView.findViewById(R.id.cropView);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TutorFragmentClipAvatarBinding bind(View rootView) {
        return new TutorFragmentClipAvatarBinding((FrameLayout) rootView);
    }
}
