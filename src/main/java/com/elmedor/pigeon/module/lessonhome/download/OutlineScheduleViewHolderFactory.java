/*
 * Creates the row views for the schedule list. Each holder gets a fresh OutlineAgendasDownloadView
 * that fills the parent's width and wraps its content in height, wrapped in a holder that knows
 * the fragment for click forwarding.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;
import com.elmedor.pigeon.module.lessonhome.download.ui.OutlineAgendasDownloadView;

import org.jetbrains.annotations.NotNull;

public final class OutlineScheduleViewHolderFactory implements ViewHolderFactory<OutlineScheduleItem> {
    public final AgendaDownloadFragment fragment;

    public OutlineScheduleViewHolderFactory(AgendaDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<OutlineScheduleItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // The view is built reflectively through its one-argument Context constructor, so any
            // failure inside that constructor arrives wrapped in an InvocationTargetException.
            View view = OutlineAgendasDownloadView.class
                    .getConstructor(Context.class)
                    .newInstance(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new OutlineScheduleViewHolder(view, fragment);
        } catch (Throwable throwable) {
            // Rethrowing here passes reflective exceptions on unchanged and unchecked, so the
            // caller sees the wrapper exception rather than the view's own.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
