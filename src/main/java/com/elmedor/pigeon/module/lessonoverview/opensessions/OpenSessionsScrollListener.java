/*
 * Forwards every RecyclerView scroll callback to the fragment's presenter as onListScrolled,
 * without the scroll deltas.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂列表页面滚动监听器类
 *
 */
public final class OpenSessionsScrollListener extends RecyclerView.OnScrollListener {
  public final OpenSessionsFragment fragment;

  @Override
  public void onScrolled(@NotNull RecyclerView recyclerView, int x, int y) {
    super.onScrolled(recyclerView, x, y);
    // The presenter is fetched on each scroll rather than cached in the listener.
    OpenSessionsPresenter presenter = this.fragment.getPresenter();
    presenter.onListScrolled();
  }

  public OpenSessionsScrollListener(OpenSessionsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
