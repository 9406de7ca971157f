/*
 * Creates folder list rows: each call builds a new MaterialFolderItemView from the parent's
 * context, sizes it to the parent's width and its own content height, and wraps it in a holder
 * tied to the fragment.
 */
package com.elmedor.pigeon.module.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;
import com.elmedor.pigeon.module.material.ui.MaterialFolderItemView;

import org.jetbrains.annotations.NotNull;

public final class MaterialFolderViewFactory implements ViewHolderFactory<LessonMaterialListItem> {
    public final MaterialFolderListFragment fragment;

    public MaterialFolderViewFactory(final MaterialFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<LessonMaterialListItem> createViewHolder(@NotNull final ViewGroup parent) {
        View view = null;
        try {
            // Reflection needs a public constructor taking only a Context; any failure, such as a
            // missing constructor or one that throws, reaches the caller unwrapped.
            view = MaterialFolderItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (Throwable throwable) {
            // Because this is a throw statement, the compiler treats the branch as ending, so view
            // counts as assigned below; sneakyThrow always throws and never returns.
            throw sneakyThrow(throwable);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MaterialFolderItemHolder(view, fragment);
    }

    // Rethrows the reflection failure unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
