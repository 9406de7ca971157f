/*
 * Declares the message list actions a presenter handles: refresh, loading more, item clicks and
 * view attach and detach.
 */
package com.elmedor.pigeon.messagebox;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.messagebox.model.BaseMessageItem;

import org.jetbrains.annotations.NotNull;

public interface MessageListPresenter extends MvpListView<BaseMessageItem> {
    void refresh();
    void loadMore();
    void onItemClick(@NotNull BaseMessageItem item);

    /**
     * Attach and detach default to no-ops, so implementers override them only when needed.
     */
    default void onViewAttached(@NotNull MessageListView view) {
    }

    default void onViewDetached(@NotNull MessageListView view) {
    }
}
