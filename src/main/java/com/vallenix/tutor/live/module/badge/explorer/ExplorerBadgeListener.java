/*
 * Receives explorer badge taps that ExplorerClickListener forwards in its branch 0.
 */
package com.vallenix.tutor.live.module.badge.explorer;

public interface ExplorerBadgeListener {
    void onClickExplorerBadge();
}
