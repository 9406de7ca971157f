/*
 * Binds an already inflated header view, a ConstraintLayout holding an avatar image and a nickname
 * text. bind looks up the avatar first and the nickname second and returns only when both are
 * found; otherwise it throws naming the first id it could not find.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.teacher.R;

/** Binding for pigeon_mentor_top, the mentor's header. */
public final class PigeonMentorTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nickNameView;

    private PigeonMentorTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
            @NonNull TextView nickNameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nickNameView = nickNameView;
    }

    @NonNull
    public static PigeonMentorTopBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so the exception message names the missing view:
        // the avatar if that lookup failed, else the nickname.
        int id = R.id.avatarView;
        ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.nickNameView;
            TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
            if (nickNameView != null) {
                // The cast needs rootView to be a ConstraintLayout; any other root throws
                // ClassCastException here.
                return new PigeonMentorTopBinding((ConstraintLayout) rootView, avatarView, nickNameView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
