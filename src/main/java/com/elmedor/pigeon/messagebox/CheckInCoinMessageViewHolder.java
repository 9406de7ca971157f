/*
 * Binds check-in coin message items by passing each item and the fragment's current presenter to
 * the row view, cast to its concrete item view type.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem;
import com.elmedor.pigeon.messagebox.ui.CheckInCoinMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CheckInCoinMessageViewHolder extends ListViewHolder<CheckInCoinMessageItem>
{
    @NotNull
    public final View view;
    @NotNull
    public final MessageListFragment fragment;

    public CheckInCoinMessageViewHolder(@NotNull View view, @NotNull MessageListFragment fragment){
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * The view must be a CheckInCoinMessageItemView, as the matching factory creates; any other
     * view fails the cast.
     */
    @Override
    public void bind(CheckInCoinMessageItem data, int position){
        ((CheckInCoinMessageItemView)view).bind(data, fragment.presenter);
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void bindWithPayloads(CheckInCoinMessageItem data, int position, @NotNull List<?> payloads) {
        ((CheckInCoinMessageItemView)view).bind(data, fragment.presenter);
    }
}
