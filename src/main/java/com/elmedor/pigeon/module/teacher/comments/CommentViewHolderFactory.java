/*
 * Creates comment rows for the teacher comment list. Each row is a new CommentItemView built by
 * reflection from the parent's context, sized full width by content height, and wrapped in a
 * CommentViewHolder tied to the fragment.
 */
package com.elmedor.pigeon.module.teacher.comments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import org.jetbrains.annotations.NotNull;

public final class CommentViewHolderFactory implements ViewHolderFactory<CommentItem> {
    public final TeacherCommentListFragment fragment;

    public CommentViewHolderFactory(TeacherCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<CommentItem> createViewHolder(@NotNull ViewGroup parent) {
        View view = null;
        try {
            // Requires CommentItemView to have a public constructor that takes only a Context;
            // otherwise getConstructor fails and the error is rethrown.
            view = (View) CommentItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (Throwable e) {
            throw rethrow(e);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentViewHolder(view, this.fragment);
    }

    // 反射产生的受检异常不经包装原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so any Throwable escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
