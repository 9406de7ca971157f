/*
 * Holds one CommentItemView and rebinds it from the list data, reading the adapter's current item
 * count and like delegate from the fragment at each bind. Rebinding with payloads does the same
 * full bind, so no partial update path exists.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CommentViewHolder extends ListViewHolder {
    public final View view;
    public final LessonCommentListFragment fragment;

    public CommentViewHolder(View view, LessonCommentListFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * The divider flag is true only at position itemCount - 2. For example, with 10 items,
     * position 8 gets true and every other position gets false.
     */
    @Override
    public void bind(Object item, int position) {
        ((CommentItemView) view).bind((CommentItem) item, position == fragment.getAdapter().getItemCount() - 2);
        ((CommentItemView) view).setLikeDelegate(fragment.getLikeDelegate());
    }

    /**
     * Payloads are ignored and the whole row is redrawn, exactly as in bind.
     */
    @Override
    public void bindWithPayloads(Object item, int position, @NotNull List payloads) {
        ((CommentItemView) view).bind((CommentItem) item, position == fragment.getAdapter().getItemCount() - 2);
        ((CommentItemView) view).setLikeDelegate(fragment.getLikeDelegate());
    }
}
