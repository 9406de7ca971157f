package com.vallenix.tutor.live.module.statustip;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.module.statustip.model.StatusTip;

import org.jetbrains.annotations.NotNull;

/**
 * onDestroy is called from the presenter's detach. removeStatusTip serves RoomHandler.MSG_HIDE_TIP and
 * addStatusTip RoomHandler.MSG_SHOW_TIP.
 */
public interface StatusTipView extends MvpView {
    void onDestroy();

    void removeStatusTip(@NotNull StatusTip statusTip);

    void addStatusTip(@NotNull StatusTip statusTip);
}
