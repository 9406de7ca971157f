/*
 * Holds the comment row's root and nine child views, from avatar and name to stars, labels and the
 * like view, each stored as passed to the constructor; getRoot returns the root. Nothing here
 * inflates or looks the views up, so whoever builds the binding supplies every view.
 */
package com.elmedor.pigeon.module.lesson.feedback.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.layout.TutorFlowLayout;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentLikeView;

/** Binding for tutor_lesson_comment_item, inflated into its CommentItemView. */
public final class TutorLessonCommentItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView dateView;
    /**
     * The labels' container; CommentTagsView uses the same TutorFlowLayout base for its chips.
     */
    @NonNull
    public final TutorFlowLayout labelsContainer;
    @NonNull
    public final CommentLikeView likeView;
    @NonNull
    public final TextView relatedEpisodeNameView;
    @NonNull
    public final LinearLayout starContainer;
    @NonNull
    public final ImageView userAvatarView;
    @NonNull
    public final TextView userNameView;

    /**
     * The argument order follows the field order, from bottomDivider to userNameView. Swapping two
     * TextView arguments would still compile but would bind the wrong views.
     */
    public TutorLessonCommentItemBinding(@NonNull View rootView, @NonNull View bottomDivider,
            @NonNull TextView contentView, @NonNull TextView dateView, @NonNull TutorFlowLayout labelsContainer,
            @NonNull CommentLikeView likeView, @NonNull TextView relatedEpisodeNameView,
            @NonNull LinearLayout starContainer, @NonNull ImageView userAvatarView, @NonNull TextView userNameView) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.contentView = contentView;
        this.dateView = dateView;
        this.labelsContainer = labelsContainer;
        this.likeView = likeView;
        this.relatedEpisodeNameView = relatedEpisodeNameView;
        this.starContainer = starContainer;
        this.userAvatarView = userAvatarView;
        this.userNameView = userNameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
