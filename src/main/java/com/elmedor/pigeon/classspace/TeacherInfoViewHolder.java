/*
 * Binds TeacherInfoFeedItem rows via ClassSpaceItemView.bindWithDefaults with the item, its
 * position and the fragment's item delegate in two argument slots. The held view must be a
 * ClassSpaceTeacherInfoItemView, which TeacherInfoHolderFactory creates; any other view type fails
 * the cast at bind time.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.TeacherInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TeacherInfoViewHolder extends ListViewHolder<TeacherInfoFeedItem> {
    public final ClassSpaceFragment fragment;
    public final View view;

    public TeacherInfoViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(TeacherInfoFeedItem teacherInfoFeedItem, int i) {
        ClassSpaceItemView.bindWithDefaults(
               (ClassSpaceTeacherInfoItemView) view,
                teacherInfoFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * Payloads are not read, so a partial update rebinds the whole row just as bind does.
     */
    @Override
    public void bindWithPayloads(TeacherInfoFeedItem teacherInfoFeedItem, int i, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceTeacherInfoItemView) view,
                teacherInfoFeedItem, i, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
