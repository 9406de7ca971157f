/*
 * Binds one episode material row: the material goes into the wrapped MaterialItemView, and the
 * fragment's feedback helper becomes the row's click handler.
 */
package com.elmedor.pigeon.module.material;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;
import com.elmedor.pigeon.module.material.ui.MaterialItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 资料列表项
 *
 */
public final class MaterialItemHolder extends ListViewHolder<EpisodeMaterial> {

    public final MaterialListFragment fragment;
    public final View view;

    public MaterialItemHolder(final View view, final MaterialListFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(final EpisodeMaterial data, final int position) {
        ((MaterialItemView) this.view).setMaterialItem(data);
        // The feedback helper is cast to View.OnClickListener, so binding throws
        // ClassCastException if it does not implement that interface.
        view.setOnClickListener((View.OnClickListener) fragment.getFeedbackHelper());
    }

    /**
     * Payloads are ignored and the row is fully rebound, the same as in bind.
     */
    @Override
    public void bindWithPayloads(final EpisodeMaterial data, final int position, @NotNull final List<?> payloads) {
        ((MaterialItemView) this.view).setMaterialItem(data);
        view.setOnClickListener((View.OnClickListener) fragment.getFeedbackHelper());
    }
}
