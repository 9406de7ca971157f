/*
 * Creates holders for TeacherMessageFeedItem rows: for each call a fresh
 * ClassSpaceTeacherMessageItemView is made from the parent's context, laid out full width with
 * wrap-content height, and wrapped in a TeacherMessageViewHolder that shares the fragment. Its
 * public one-argument Context constructor is looked up and invoked through reflection.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.TeacherMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherMessageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class TeacherMessageHolderFactory implements ViewHolderFactory<TeacherMessageFeedItem> {
    public final ClassSpaceFragment fragment;

    public TeacherMessageHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<TeacherMessageFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // A constructor that cannot be found, or InvocationTargetException carrying an error
            // thrown inside it, propagates to the caller through rethrow.
            View view = ClassSpaceTeacherMessageItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TeacherMessageViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets checked throwables escape with no throws clause; since
        // it always throws, the RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
