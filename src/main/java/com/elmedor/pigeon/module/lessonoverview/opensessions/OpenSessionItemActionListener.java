/*
 * Handles actions on open session cards. A button click passes the item to the fragment's
 * presenter, then logs a click event tagged with the episode id and the status. A close click goes
 * to the presenter as a back press.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ItemActionListener;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂列表条目操作监听器类
 */
public final class OpenSessionItemActionListener implements ItemActionListener {
  public final OpenSessionsFragment fragment;

  @Override
  public void onActionButtonClick(@NotNull OpenSessionItem item) {
    // The presenter handles the click before the tracker is built, so the click is logged only
    // after onOpenSessionClicked returns.
    this.fragment.getPresenter().onOpenSessionClicked(item);
    FrogTracker frogTracker = this.fragment.createFrogLogger();
    Integer episodeId = item.getEpisodeId();
    frogTracker.extra("lessonId", episodeId);
    String statusForFrog = item.getStatusForFrog();
    frogTracker.extra("status", statusForFrog);
    frogTracker.log("/click/OpenSessions/OpenLiveCard/ActionButton");
  }

  @Override
  public void onCloseClick() {
    // Closing a card takes the same path as the back key.
    this.fragment.getPresenter().onBackPressed();
  }

  public OpenSessionItemActionListener(OpenSessionsFragment fragment) {
    this.fragment = fragment;
  }
}
