/*
 * Binds one attended open session to a reused AttendedOpenSessionView row. The replay and report
 * clicks go to the listener returned by the fragment's createPresenter.
 */
package com.elmedor.pigeon.module.mycourse.opensession;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;
import com.elmedor.pigeon.module.mycourse.opensession.ui.AttendedOpenSessionView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AttendedOpenSessionViewHolder extends ListViewHolder<AttendedOpenSession> {

    public final View view;

    public final AttendedOpenSessionsFragment fragment;

    public AttendedOpenSessionViewHolder(View itemView, AttendedOpenSessionsFragment attendedOpenSessionsFragment) {
        super(itemView);
        // Kept as a plain View, but both bind methods cast it. The holder therefore only works
        // with an AttendedOpenSessionView, which is what the factory supplies.
        view = itemView;
        fragment = attendedOpenSessionsFragment;
    }

    @Override
    public void bind(AttendedOpenSession item, int index) {
        AttendedOpenSessionView attendOpenSessionView = (AttendedOpenSessionView) view;
        attendOpenSessionView.bind(item, fragment.createPresenter());
    }

    @Override
    public void bindWithPayloads(AttendedOpenSession item, int position, @NotNull List<? extends Object> payloads) {
        AttendedOpenSessionView attendOpenSessionView = (AttendedOpenSessionView) view;
        attendOpenSessionView.bind(item, fragment.createPresenter());
    }
}
