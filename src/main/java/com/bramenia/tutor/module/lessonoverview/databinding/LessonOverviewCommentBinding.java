/*
 * Binds a comment section: a container with a title, one CommentItemView, a detail text, a
 * divider, a CommentTagsView and a PressableTextView action, all fixed at construction. The
 * top-level view is kept separately as rootView and returned by getRoot.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentTagsView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewCommentBinding implements ViewBinding {
    public final PressableTextView actionView;
    public final LinearLayout container;
    public final CommentItemView commentItemView;
    public final TextView detailView;
    public final View divider;
    public final TextView titleView;

    public final View rootView;
    public final CommentTagsView tagsView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each argument goes to the field of the same name, so the eight views must be passed in the
     * order rootView, container, titleView, commentItemView, detailView, divider, tagsView,
     * actionView.
     */
    public LessonOverviewCommentBinding(View rootView, LinearLayout container, TextView titleView, CommentItemView commentItemView, TextView detailView, View divider, CommentTagsView tagsView, PressableTextView actionView) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.commentItemView = commentItemView;
        this.detailView = detailView;
        this.divider = divider;
        this.tagsView = tagsView;
        this.actionView = actionView;
    }
}
