/*
 * Binds UserInfoFeedItem rows by passing the item, its position and the fragment's item delegate,
 * twice, to ClassSpaceItemView.bindWithDefaults. The held view must be a
 * ClassSpaceUserInfoItemView, as UserInfoHolderFactory provides; otherwise the cast fails during
 * binding.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.UserInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceUserInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserInfoViewHolder extends ListViewHolder<UserInfoFeedItem> {
    public final ClassSpaceFragment fragment;
    public final View view;

    public UserInfoViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(UserInfoFeedItem userInfoFeedItem, int i) {
        ClassSpaceItemView.bindWithDefaults(
               (ClassSpaceUserInfoItemView) view,
                userInfoFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * The payload list is not read, so a partial update does the same full bind as bind.
     */
    @Override
    public void bindWithPayloads(UserInfoFeedItem userInfoFeedItem, int i, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceUserInfoItemView) view,
                userInfoFeedItem, i, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
