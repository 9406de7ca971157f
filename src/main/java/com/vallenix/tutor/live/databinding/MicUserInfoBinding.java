/*
 * Holds the views of a mic user panel in a FrameLayout root: an avatar, a nickname, wait and
 * on-mic tips, a toggle button, a volume bar and an admin-interception apply button. A
 * ConstraintLayout Group is also exposed, so callers can change the visibility of several
 * user-info views at once.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.mic.audiomic.ui.VolumeBar;
import com.vallenix.tutor.live.ui.CircleImageView;
import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionTextView;

public final class MicUserInfoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CircleImageView avatarView;
    public final AdminInterceptionTextView micApplyBtn;
    public final ConstraintLayout micContentContainer;
    /**
     * A ConstraintLayout Group has no visual of its own; setting its visibility applies to every
     * view it references in the layout.
     */
    public final Group micUserInfoGroup;
    public final TextView micWaitTipView;
    public final TextView nickNameView;
    public final TextView onMicTipView;
    public final ImageView toggleBtn;
    public final VolumeBar volumeBar;

    /**
     * The fifth argument, a TextView, is not stored. Each of the other ten arguments lands in the
     * field of the matching name.
     */
    public MicUserInfoBinding(FrameLayout rootView, CircleImageView avatarView, AdminInterceptionTextView micApplyBtn, ConstraintLayout micContentContainer, TextView textView, Group micUserInfoGroup, TextView micWaitTipView, TextView nickNameView, TextView onMicTipView, ImageView toggleBtn, VolumeBar volumeBar) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.micApplyBtn = micApplyBtn;
        this.micContentContainer = micContentContainer;
        this.micUserInfoGroup = micUserInfoGroup;
        this.micWaitTipView = micWaitTipView;
        this.nickNameView = nickNameView;
        this.onMicTipView = onMicTipView;
        this.toggleBtn = toggleBtn;
        this.volumeBar = volumeBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
