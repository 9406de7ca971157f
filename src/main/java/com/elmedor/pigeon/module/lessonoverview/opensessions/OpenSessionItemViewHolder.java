/*
 * Binds open session items into OpenSessionItemView rows and passes the fragment's controller as
 * the action listener. It then logs a display event tagged with the episode id and the status. The
 * payload variant repeats the full bind, so each bind of a row, including a rebind after
 * recycling, sends another display event.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ItemActionListener;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂列表页面列表条目视图持有者类
 *
 */
public final class OpenSessionItemViewHolder extends ListViewHolder<OpenSessionItem> {
  public final View view;
  public final OpenSessionsFragment fragment;

  /**
   * The fragment's controller is cast to ItemActionListener, so that controller must implement it
   * or binding throws ClassCastException.
   */
  @Override
  public void bind(
      @NotNull OpenSessionItem item, int position
  ) {
    ((OpenSessionItemView) this.view).bind(item, (ItemActionListener) this.fragment.getController());
    // The display event is logged only after the view bind returns without throwing.
    FrogTracker frogTracker = this.fragment.createFrogLogger();
    Integer episodeId = item.getEpisodeId();
    frogTracker.extra("lessonId", episodeId);
    String statusForFrog = item.getStatusForFrog();
    frogTracker.extra("status", statusForFrog);
    frogTracker.log("/event/OpenSessions/OpenLiveCard/Display");
  }

  /**
   * Payloads are ignored; a partial update rebinds the whole row and logs the display event again.
   */
  @Override
  public void bindWithPayloads(@NotNull OpenSessionItem item, int position,
                                   @NotNull List payloads) {
    ((OpenSessionItemView) this.view).bind(item, (ItemActionListener) this.fragment.getController());
    FrogTracker frogTracker = this.fragment.createFrogLogger();
    Integer episodeId = item.getEpisodeId();
    frogTracker.extra("lessonId", episodeId);
    String statusForFrog = item.getStatusForFrog();
    frogTracker.extra("status", statusForFrog);
    frogTracker.log("/event/OpenSessions/OpenLiveCard/Display");
  }

  public OpenSessionItemViewHolder(View itemView, OpenSessionsFragment fragment) {
    super(itemView);
    this.view = itemView;
    this.fragment = fragment;
  }
}
