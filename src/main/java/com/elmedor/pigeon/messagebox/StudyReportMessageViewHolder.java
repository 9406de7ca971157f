/*
 * Binds study report message items by handing each item and the fragment's presenter, read at bind
 * time, to the row's StudyReportMessageItemView.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.StudyReportMessageItem;
import com.elmedor.pigeon.messagebox.ui.StudyReportMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StudyReportMessageViewHolder extends ListViewHolder<StudyReportMessageItem>
{
    @NotNull
    public final View view;
    @NotNull
    public final MessageListFragment fragment;

    public StudyReportMessageViewHolder(@NotNull View view, @NotNull MessageListFragment fragment){
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Works only with the StudyReportMessageItemView that the matching factory creates; any other
     * view fails the cast.
     */
    @Override
    public void bind(StudyReportMessageItem data, int position){
        ((StudyReportMessageItemView)view).bind(data, fragment.presenter);
    }

    /**
     * Payloads and position are unused, so partial updates redo the full bind.
     */
    @Override
    public void bindWithPayloads(StudyReportMessageItem data, int position, @NotNull List<?> payloads) {
        ((StudyReportMessageItemView)view).bind(data, fragment.presenter);
    }
}
