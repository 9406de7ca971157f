/*
 * MVP view contract for showing, positioning and hiding the explorer badge.
 */
package com.vallenix.tutor.live.module.badge.explorer;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface ExplorerBadgeView extends MvpView {
    void hideExplorerBadge();

    void onDestroy();

    void showBadgeAt(int index, long days);

    void showExplorerBadge(int drawableId);
}
