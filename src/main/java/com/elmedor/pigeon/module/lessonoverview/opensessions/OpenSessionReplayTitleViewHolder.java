/*
 * Holds the replay title row. The title view carries no per-item data, so neither bind method
 * changes the view; each one only casts it.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionReplayTitle;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionReplayTitleView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂回放标题视图持有者类
 *
 */
public final class OpenSessionReplayTitleViewHolder extends ListViewHolder<OpenSessionReplayTitle> {
  /**
   * The view passed to the constructor, cast to OpenSessionReplayTitleView on each bind.
   */
  public final View view;

  @Override
  public void bind(@NotNull OpenSessionReplayTitle title, int position) {
    // Nothing is bound to the replay title view
    OpenSessionReplayTitleView titleView = (OpenSessionReplayTitleView) this.view;
  }

  @Override
  public void bindWithPayloads(@NotNull OpenSessionReplayTitle title, int position,
                                   @NotNull List payloads) {
    // Payloads are ignored; the cast still throws ClassCastException if the holder wraps a view of
    // another type.
    OpenSessionReplayTitleView titleView = (OpenSessionReplayTitleView) this.view;
  }

  public OpenSessionReplayTitleViewHolder(View itemView) {
    super(itemView);
    this.view = itemView;
  }
}
