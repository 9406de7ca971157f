/*
 * Creates holders for EpisodeDetailFeedItem rows: on each call a new
 * ClassSpaceEpisodeDetailItemView is built from the parent's context, given full width and content
 * height, and wrapped in an EpisodeDetailViewHolder that shares the fragment. Construction goes
 * through reflection, so that view needs a public constructor taking only a Context.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.EpisodeDetailFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceEpisodeDetailItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class EpisodeDetailHolderFactory implements ViewHolderFactory<EpisodeDetailFeedItem> {

    public final ClassSpaceFragment fragment;

    public EpisodeDetailHolderFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<EpisodeDetailFeedItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // Reflection failures, including InvocationTargetException wrapping an error thrown by
            // the view's constructor, propagate as they are through rethrow.
            View view = ClassSpaceEpisodeDetailItemView.class.getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EpisodeDetailViewHolder(view, fragment);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets checked throwables escape undeclared; the
        // declared RuntimeException return only makes throw rethrow(e) compile as a terminating
        // statement.
        throw (T) thrown;
    }
}
