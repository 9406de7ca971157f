/*
 * Binds TeacherMessageFeedItem rows through ClassSpaceItemView.bindWithDefaults, passing the item,
 * its position and the fragment's item delegate twice. The held view has to be a
 * ClassSpaceTeacherMessageItemView, which TeacherMessageHolderFactory creates; a view of another
 * type fails the cast at bind time.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.TeacherMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceTeacherMessageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TeacherMessageViewHolder extends ListViewHolder<TeacherMessageFeedItem> {
    /**
     * The fragment is read again on each bind to get the current item delegate.
     */
    public final ClassSpaceFragment fragment;
    public final View view;

    public TeacherMessageViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(TeacherMessageFeedItem teacherMessageFeedItem, int i) {
        ClassSpaceItemView.bindWithDefaults(
               (ClassSpaceTeacherMessageItemView) view,
                teacherMessageFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * Payloads are ignored, so a partial update triggers the same full rebind as bind.
     */
    @Override
    public void bindWithPayloads(TeacherMessageFeedItem teacherMessageFeedItem, int i, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceTeacherMessageItemView) view,
                teacherMessageFeedItem, i, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
