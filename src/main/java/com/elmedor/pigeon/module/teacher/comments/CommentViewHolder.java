/*
 * Binds one CommentItem into a recycled CommentItemView row and gives that row the fragment's like
 * callbacks.
 */
package com.elmedor.pigeon.module.teacher.comments;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CommentViewHolder extends ListViewHolder<CommentItem> {
    public final View $view;
    public final TeacherCommentListFragment fragment;

    public CommentViewHolder(View view, TeacherCommentListFragment teacherCommentListFragment) {
        super(view);
        this.$view = view;
        this.fragment = teacherCommentListFragment;
    }

    @Override
    public void bind(CommentItem data, int position) {
        CommentItemView commentItemView = (CommentItemView) this.$view;
        TeacherCommentListFragment teacherCommentListFragment = this.fragment;
        // The flag is true only for the second-to-last adapter row. With 10 items, position 8 gets
        // true and the last row, 9, gets false.
        commentItemView.bind(data, position == teacherCommentListFragment.getAdapter().getItemCount() - 2);
        // Set again on every bind because the same view is reused across rows.
        commentItemView.setLikeDelegate(this.fragment.getCallbacks());
    }

    @Override
    public void bindWithPayloads(@NotNull CommentItem data, int position, @NotNull List payloads) {
        // Payloads are ignored, so every partial update does a full rebind.
        bind(data, position);
    }
}
