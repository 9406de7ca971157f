/*
 * Supplies holders for MentorInfoFeedItem rows: each request makes a new
 * ClassSpaceMentorInfoItemView for the parent's context, lays it out at full width and
 * wrap-content height, and wraps it in a MentorInfoViewHolder tied to the fragment. The view is
 * found and instantiated reflectively through its public Context constructor.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.MentorInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceMentorInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class MentorInfoHolderFactory implements ViewHolderFactory<MentorInfoFeedItem> {
    public final ClassSpaceFragment fragment;

    public MentorInfoHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<MentorInfoFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // Any failure, such as a missing constructor or InvocationTargetException around an
            // error inside it, leaves through rethrow without wrapping.
            View view = ClassSpaceMentorInfoItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MentorInfoViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is unchecked and T is erased, checked throwables escape without a
        // throws clause; no value is ever returned.
        throw (T) thrown;
    }
}
