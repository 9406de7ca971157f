/*
 * Builds each row of the comment list: createViewHolder reflectively calls CommentItemView's
 * single-Context constructor with the parent's context. It sizes the new view to full width and
 * content height, then wraps it in a CommentViewHolder tied to the owning fragment. Any failure
 * during construction is rethrown as is, not wrapped.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import java.lang.reflect.Constructor;

import org.jetbrains.annotations.NotNull;

public final class CommentItemViewFactory implements ViewHolderFactory<CommentItem> {
    public final LessonCommentListFragment fragment;

    public CommentItemViewFactory(LessonCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<CommentItem> createViewHolder(@NotNull ViewGroup parent) {
        Class<CommentItemView> anyClass = CommentItemView.class;

        try {
            // getConstructor finds only a public constructor taking exactly one Context, which
            // CommentItemView declares explicitly.
            Constructor<CommentItemView> constructor = anyClass.getConstructor(Context.class);

            View view = constructor.newInstance(parent.getContext());

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new CommentViewHolder(view, fragment);
        } catch (Throwable e) {
            // rethrow is declared to return RuntimeException so this line can end the method, but
            // the call itself throws the caught Throwable. A constructor failure therefore
            // surfaces as the reflective InvocationTargetException.
            throw rethrow(e);
        }
    }

    // Rethrows the original exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
