/*
 * Builds list view holders for DailyMessageFeedItem rows: each call creates a new
 * ClassSpaceDailyMessageItemView from the parent's context, sizes it to full width and content
 * height, and wraps it in a DailyMessageViewHolder sharing the fragment. The view is created
 * through its public one-argument Context constructor found by reflection.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.DailyMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceDailyMessageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class DailyMessageHolderFactory implements ViewHolderFactory<DailyMessageFeedItem> {

    public final ClassSpaceFragment fragment;

    public DailyMessageHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<DailyMessageFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // A missing constructor, or an exception from inside it wrapped in
            // InvocationTargetException, reaches the caller unchanged through rethrow.
            View view = ClassSpaceDailyMessageItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DailyMessageViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so even a checked throwable leaves without a
        // throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
