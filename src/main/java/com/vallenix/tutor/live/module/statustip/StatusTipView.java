package com.vallenix.tutor.live.module.statustip;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.module.statustip.model.StatusTip;

import org.jetbrains.annotations.NotNull;

/**
 * onDestroy is called from the presenter's detach. showStatusTip serves message 38 and
 * updateStatusTip message 37.
 */
public interface StatusTipView extends MvpView {
    void onDestroy();

    void showStatusTip(@NotNull StatusTip statusTip);

    void updateStatusTip(@NotNull StatusTip statusTip);
}
