/*
 * Builds holders for TeacherMessageImageFeedItem rows: each call creates a new
 * ClassSpaceTeacherMessageImageItemView with the parent's context, sets full-width,
 * wrap-content-height layout params, and wraps it in a TeacherMessageImageViewHolder holding the
 * fragment. The view is instantiated reflectively, so its class must keep a public constructor
 * that takes a single Context.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.TeacherMessageImageFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherMessageImageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class TeacherMessageImageHolderFactory implements ViewHolderFactory<TeacherMessageImageFeedItem> {

    public final ClassSpaceFragment fragment;

    public TeacherMessageImageHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<TeacherMessageImageFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // Any reflective failure, including InvocationTargetException around an error raised
            // in the view's constructor, passes unchanged through rethrow to the caller.
            View view = ClassSpaceTeacherMessageImageItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TeacherMessageImageViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets checked throwables escape undeclared; the
        // RuntimeException return type just lets throw rethrow(e) end the catch block for the
        // compiler.
        throw (T) thrown;
    }
}
