/*
 * Binds unknown message items by passing each one alone to its UnknownMessageItemView, with no
 * presenter.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem;
import com.elmedor.pigeon.messagebox.ui.UnknownMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UnknownMessageViewHolder extends ListViewHolder<UnknownMessageItem>
{
    @NotNull
    public final View view;

    public UnknownMessageViewHolder(@NotNull View view){
        super(view);
        this.view = view;
    }

    /**
     * Expects the UnknownMessageItemView made by UnknownMessageHolderFactory; any other view fails
     * the cast.
     */
    @Override
    public void bind(UnknownMessageItem data, int position){
        ((UnknownMessageItemView)view).bind(data);
    }

    /**
     * Payloads and position are ignored; this is the same full bind as bind.
     */
    @Override
    public void bindWithPayloads(UnknownMessageItem data, int position, @NotNull List<?> payloads) {
        ((UnknownMessageItemView)view).bind(data);
    }
}
