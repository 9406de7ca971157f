/*
 * Presenter that turns room handler messages into status tip changes on its view. Hide and show
 * messages each carry a StatusTip in Message.obj, and StatusTipChecker decides which tips are
 * acted on. Detaching tears the view down before the base detach runs.
 */
package com.vallenix.tutor.live.module.statustip;

import android.os.Message;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.room.RoomHandler;
import com.vallenix.tutor.live.module.statustip.model.StatusTip;
import com.vallenix.tutor.live.module.statustip.model.StatusTip.StatusTipChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class StatusTipPresenter extends BaseP<StatusTipView> {
    /**
     * Keeps message.obj only when it is a StatusTip that isLoadingTip accepts, and only then runs
     * the action. Null, other types and other tips do nothing.
     */
    private final void actionIfValid(Object obj, Function1<? super StatusTip, Unit> action) {
        Object tip;
        if (obj instanceof StatusTip) {
            tip = obj;
        } else {
            tip = null;
        }
        StatusTip statusTip = (StatusTip) tip;
        if (statusTip != null && StatusTipChecker.INSTANCE.isLoadingTip(statusTip)) {
            action.invoke(statusTip);
        }
    }

    @Override
    @NotNull
    public Class<StatusTipView> getViewClass() {
        return StatusTipView.class;
    }

    /**
     * onDestroy runs while getV still returns the view, before super.detach.
     */
    @Override
    public void detach() {
        StatusTipView statusTipView = getV();
        if (statusTipView != null) {
            statusTipView.onDestroy();
        }
        super.detach();
    }

    @Override
    public void handleMessage(@NotNull Message message) {
        Object obj;
        switch (message.what) {
            // Both drop non-StatusTip payloads, null, and tips
            // that are neither loading nor closing tips. Both do nothing when no view is attached.
            case RoomHandler.MSG_HIDE_TIP:
                // A payload that is not a StatusTip becomes null here, so the null check below
                // also rejects wrong types.
                obj = message.obj;
                if (!(obj instanceof StatusTip)) {
                    obj = null;
                }
                StatusTip statusTip = (StatusTip) obj;
                if (statusTip != null && StatusTipChecker.INSTANCE.isLoadingTip(statusTip)) {
                    StatusTipView statusTipView = getV();
                    if (statusTipView != null) {
                        statusTipView.removeStatusTip(statusTip);
                        return;
                    }
                    return;
                }
                return;
            // isLoadingTip accepts ClosingStatusTip as well, so a closing notice is added through
            // this same path.
            case RoomHandler.MSG_SHOW_TIP:
                obj = message.obj;
                if (!(obj instanceof StatusTip)) {
                    obj = null;
                }
                StatusTip shownTip = (StatusTip) obj;
                if (shownTip != null) {
                    if (StatusTipChecker.INSTANCE.isLoadingTip(shownTip)) {
                        StatusTipView tipView = getV();
                        if (tipView != null) {
                            tipView.addStatusTip(shownTip);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
