/*
 * Produces holders for UserInfoWithActionFeedItem rows: each call makes a new
 * ClassSpaceUserInfoWithActionItemView for the parent's context, lays it out full width with
 * wrap-content height, and wraps it in a UserInfoWithActionViewHolder tied to the fragment. The
 * view comes from its public single-Context constructor, found and called by reflection.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.UserInfoWithActionFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceUserInfoWithActionItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class UserInfoWithActionHolderFactory implements ViewHolderFactory<UserInfoWithActionFeedItem> {
    public final ClassSpaceFragment fragment;

    public UserInfoWithActionHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<UserInfoWithActionFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // A missing constructor, or InvocationTargetException carrying an error thrown inside
            // it, leaves unchanged through rethrow.
            View view = ClassSpaceUserInfoWithActionItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UserInfoWithActionViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Since T is erased and the cast unchecked, checked throwables escape undeclared; the
        // RuntimeException return type only lets the catch block end in throw rethrow(e).
        throw (T) thrown;
    }
}
