/*
 * Binds session report message items by passing each one with the fragment's presenter, read on
 * every bind, to the row's SessionReportMessageItemView.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.SessionReportMessageItem;
import com.elmedor.pigeon.messagebox.ui.SessionReportMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SessionReportMessageViewHolder extends ListViewHolder<SessionReportMessageItem>
{
    @NotNull
    public final View view;
    @NotNull
    public final MessageListFragment fragment;

    public SessionReportMessageViewHolder(@NotNull View view, @NotNull MessageListFragment fragment){
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Relies on the factory having built a SessionReportMessageItemView; any other view throws
     * ClassCastException here.
     */
    @Override
    public void bind(SessionReportMessageItem data, int position){
        ((SessionReportMessageItemView)view).bind(data, fragment.presenter);
    }

    /**
     * Payloads are not inspected; the whole row is rebound.
     */
    @Override
    public void bindWithPayloads(SessionReportMessageItem data, int position, @NotNull List<?> payloads) {
        ((SessionReportMessageItemView)view).bind(data, fragment.presenter);
    }
}
