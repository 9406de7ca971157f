/*
 * Creates episode material rows: each call reflectively builds a new MaterialItemView with the
 * parent's context, gives it full width and content height, and returns a holder tied to the list
 * fragment.
 */
package com.elmedor.pigeon.module.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;
import com.elmedor.pigeon.module.material.ui.MaterialItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 资料列表的 ItemView
 *
 */
public final class MaterialItemViewFactory implements ViewHolderFactory<EpisodeMaterial> {

    public final MaterialListFragment fragment;

    public MaterialItemViewFactory(final MaterialListFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<EpisodeMaterial> createViewHolder(@NotNull ViewGroup parent) {
        View view = null;
        try {
            // Needs a public constructor whose only parameter is a Context; any reflection failure
            // reaches the caller as the exception thrown, not wrapped.
            view = MaterialItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (Throwable throwable) {
            // Because this is a throw statement, the compiler treats the branch as ending and view
            // as assigned afterwards.
            throw sneakyThrow(throwable);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MaterialItemHolder(view, fragment);
    }

    // Rethrows the reflection failure unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
