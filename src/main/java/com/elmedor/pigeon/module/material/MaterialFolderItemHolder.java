/*
 * Binds one folder row: the item goes into the MaterialFolderItemView the holder wraps, and the
 * row takes the fragment's click listener.
 */
package com.elmedor.pigeon.module.material;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;
import com.elmedor.pigeon.module.material.ui.MaterialFolderItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MaterialFolderItemHolder extends ListViewHolder<LessonMaterialListItem> {
    public final View view;
    public final MaterialFolderListFragment fragment;

    public MaterialFolderItemHolder(View view, MaterialFolderListFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(LessonMaterialListItem item, int position) {
        ((MaterialFolderItemView) this.view).setLessonMaterialItem(item);
        // The result of the fragment's getOnClick() is cast to a click listener, so it must
        // implement View.OnClickListener or binding throws ClassCastException.
        view.setOnClickListener((View.OnClickListener) fragment.getOnClick());
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item exactly as bind does.
     */
    @Override
    public void bindWithPayloads(LessonMaterialListItem item, int position, @NotNull List<?> payloads) {
        ((MaterialFolderItemView) this.view).setLessonMaterialItem(item);
        view.setOnClickListener((View.OnClickListener) fragment.getOnClick());
    }
}
