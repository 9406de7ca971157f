/*
 * Binds a fresh-user task entry to its item view. Both bind paths log a display event with the
 * entry's completion status through the fragment. They then bind the entry with a new
 * FreshUserTaskCallback wrapping the same fragment.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.FreshUserTaskItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 新用户任务列表项持有者
 *
 */
public final class FreshUserTaskViewHolder extends ListViewHolder<FreshUserTaskEntry> {
  /**
   * The same object as the constructor's itemView, kept as a plain View and cast on each bind.
   */
  public final View view;
  public final OpenSessionsFragment fragment;

  @Override
  public void bind(@NotNull FreshUserTaskEntry entry, int position) {
    // The cast expects a view built by FreshUserTaskFactory; a view of any other type throws
    // ClassCastException.
    FreshUserTaskItemView taskView = (FreshUserTaskItemView) this.view;
    // This runs on every bind, so a recycled or rebound row logs the display event again.
    this.fragment.logEventWithStatus(
            "/event/OpenSessions/FreshUserTask/Display", entry.getCompleted());
    taskView.bind(
            entry, new FreshUserTaskCallback(this.fragment));
  }

  @Override
  public void bindWithPayloads(@NotNull FreshUserTaskEntry entry, int position,
                                   @NotNull List payloads) {
    // Payloads are ignored: a partial update does the same full rebind and logging as bind.
    FreshUserTaskItemView taskView = (FreshUserTaskItemView) this.view;
    this.fragment.logEventWithStatus(
            "/event/OpenSessions/FreshUserTask/Display", entry.getCompleted());
    taskView.bind(
            entry, new FreshUserTaskCallback(this.fragment));
  }

  public FreshUserTaskViewHolder(View itemView, OpenSessionsFragment fragment) {
    super(itemView);
    this.view = itemView;
    this.fragment = fragment;
  }
}
