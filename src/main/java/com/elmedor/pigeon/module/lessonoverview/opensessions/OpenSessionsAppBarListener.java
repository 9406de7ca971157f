package com.elmedor.pigeon.module.lessonoverview.opensessions;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 开放课堂列表页面 AppBar 偏移监听器
 *
 */
public final class OpenSessionsAppBarListener implements AppBarLayout.OnOffsetChangedListener {
  public final OpenSessionsFragment fragment;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    {
      // Fade the header in proportion to how far the app bar has collapsed
      int maxOffset = fragment.getBinding().contentInfo.getRoot().getHeight() - OpenSessionsFragment.contentTopOffset;
      // Example: header 300 px and toolbar 100 px give maxOffset 200. Offset -100 gives alpha 0.5,
      // and anything past -200 is capped at 1.
      float alpha = Math.min(1.0F, (float)Math.abs(offset) / maxOffset);
      this.fragment.updateHeaderAlpha(alpha);
    }
  }

  public OpenSessionsAppBarListener(OpenSessionsFragment fragment) {
    this.fragment = fragment;
  }
}
