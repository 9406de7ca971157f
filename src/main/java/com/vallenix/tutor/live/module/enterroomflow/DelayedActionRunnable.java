/*
 * Runs one of two delayed actions, chosen by kind, on a target object.
 */
package com.vallenix.tutor.live.module.enterroomflow;

import android.os.Handler;
import android.os.Looper;

import com.payu.nfc.view.NFCActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 needs an EnterRoomFlowViewImpl target and forwards to its delegate's
            // onAddMsgAfterDelay. Any other kind casts the target to NFCActivity, calls n4, and
            // schedules a new a built from it on the main looper 2000 ms later.
            case 0:
                ((EnterRoomFlowViewImpl) this.target).getDelegate().onAddMsgAfterDelay();
                return;
            default:
                NFCActivity nFCActivity = (NFCActivity) this.target;
                int nfcState = NFCActivity.b;
                nFCActivity.n4();
                new Handler(Looper.getMainLooper()).postDelayed(new com.payu.nfc.view.a(nFCActivity), 2000L);
        }
    }
}
