/*
 * Produces holders for TeacherInfoFeedItem rows: every call builds a new
 * ClassSpaceTeacherInfoItemView from the parent's context, sizes it to match the parent's width
 * and wrap its content height, and wraps it in a TeacherInfoViewHolder sharing the fragment. The
 * view comes from its public Context constructor, located through reflection.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.TeacherInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class TeacherInfoHolderFactory implements ViewHolderFactory<TeacherInfoFeedItem> {
    public final ClassSpaceFragment fragment;

    public TeacherInfoHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<TeacherInfoFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // A missing constructor or an InvocationTargetException wrapping the constructor's own
            // error propagates unchanged through rethrow.
            View view = ClassSpaceTeacherInfoItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TeacherInfoViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to erased T lets even checked throwables pass undeclared; the
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
