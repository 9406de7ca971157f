package com.elmedor.pigeon.messagebox;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.messagebox.model.BaseMessageItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageListView extends MvpListView<BaseMessageItem>
{
    /**
     * The item may be null, but showError always needs a message.
     */
    void showMessage(@Nullable BaseMessageItem item);
    void showError(@NotNull String message);
}
