/*
 * Binds UserInfoWithActionFeedItem rows by calling bind on the
 * ClassSpaceUserInfoWithActionItemView itself, with the item, its position and the fragment's item
 * delegate in two argument slots. The held view must be of that type, which
 * UserInfoWithActionHolderFactory creates.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.UserInfoWithActionFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceUserInfoWithActionItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserInfoWithActionViewHolder extends ListViewHolder<UserInfoWithActionFeedItem> {
    public final ClassSpaceFragment fragment;
    public final View view;

    public UserInfoWithActionViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * A full bind passes null in the payload slot.
     */
    @Override
    public void bind(UserInfoWithActionFeedItem userInfoWithActionFeedItem, int i) {
        ((ClassSpaceUserInfoWithActionItemView) view).bind(
                userInfoWithActionFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null
        );
    }

    /**
     * Unlike the other holders in this package, the payload list is forwarded to the view instead
     * of being dropped.
     */
    @Override
    public void bindWithPayloads(UserInfoWithActionFeedItem userInfoWithActionFeedItem, int i, @NotNull List<?> list) {
        ((ClassSpaceUserInfoWithActionItemView) view).bind(
                userInfoWithActionFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                list
        );
    }
}
