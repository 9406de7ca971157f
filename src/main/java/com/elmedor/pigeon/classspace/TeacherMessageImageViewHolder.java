/*
 * Binds TeacherMessageImageFeedItem rows by giving the item, its position and the fragment's item
 * delegate, in two argument slots, to ClassSpaceItemView.bindWithDefaults. The held view must be a
 * ClassSpaceTeacherMessageImageItemView, as TeacherMessageImageHolderFactory supplies; any other
 * type fails the cast when a row is bound.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.TeacherMessageImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherMessageImageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TeacherMessageImageViewHolder extends ListViewHolder<TeacherMessageImageFeedItem> {
    /**
     * The item delegate is fetched from the fragment on each bind rather than cached in the
     * holder.
     */
    public final ClassSpaceFragment fragment;
    public final View view;

    public TeacherMessageImageViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(TeacherMessageImageFeedItem teacherMessageImageFeedItem, int i) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceTeacherMessageImageItemView) view,
                teacherMessageImageFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * The payload list goes unused, so a partial update rebinds the whole row with exactly the
     * arguments bind uses.
     */
    @Override
    public void bindWithPayloads(TeacherMessageImageFeedItem teacherMessageImageFeedItem, int i, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceTeacherMessageImageItemView) view,
                teacherMessageImageFeedItem, i, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
