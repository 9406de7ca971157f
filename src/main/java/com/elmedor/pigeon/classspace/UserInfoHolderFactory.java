/*
 * Supplies holders for UserInfoFeedItem rows: each call builds a new ClassSpaceUserInfoItemView
 * from the parent's context, gives it full width and wrap-content height, and wraps it in a
 * UserInfoViewHolder sharing the fragment. The view is created through its public Context
 * constructor, obtained by reflection.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.UserInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceUserInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class UserInfoHolderFactory implements ViewHolderFactory<UserInfoFeedItem> {
    public final ClassSpaceFragment fragment;

    public UserInfoHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<UserInfoFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // A missing constructor, or InvocationTargetException wrapping an error from inside
            // it, reaches the caller unwrapped through rethrow.
            View view = ClassSpaceUserInfoItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UserInfoViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and T is erased, so checked throwables escape without a throws
        // clause; the method never returns normally.
        throw (T) thrown;
    }
}
