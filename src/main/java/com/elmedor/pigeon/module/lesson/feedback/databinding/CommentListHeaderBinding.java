/*
 * Holds the comment list header's root LinearLayout and its four child views, stored as the
 * constructor receives them; getRoot returns the root.
 */
package com.elmedor.pigeon.module.lesson.feedback.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentTagsView;

/** Binding for tutor_view_comment_list_header, inflated into its CommentListHeaderView. */
public final class CommentListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The average star or good-rate line. */
    @NonNull
    public final TextView avgStar;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final View commentTagsDivider;
    @NonNull
    public final CommentTagsView commentTags;

    /**
     * Stores each view as passed; nothing here looks the views up or checks them.
     */
    public CommentListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView avgStar,
            @NonNull TextView commentCount, @NonNull View commentTagsDivider, @NonNull CommentTagsView commentTags) {
        this.rootView = rootView;
        this.avgStar = avgStar;
        this.commentCount = commentCount;
        this.commentTagsDivider = commentTagsDivider;
        this.commentTags = commentTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout type, which is narrower than the View that ViewBinding
        // declares, so callers need no cast.
        return rootView;
    }
}
