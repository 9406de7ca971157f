/*
 * Declares what the message list screen shows for its presenter: a chosen message item, an error
 * text, and a loading indicator that can be shown or hidden.
 */
package com.elmedor.pigeon.messagebox;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.messagebox.model.BaseMessageItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageListView extends ListPresenterView<BaseMessageItem, MessageListPresenter>
{
    void showMessage(@Nullable BaseMessageItem item);
    void showError(@NotNull String message);
    void showLoading();
    void hideLoading();
}
