/*
 * On dismissal clears the upgrader's shared dialog reference and logs how long the dialog was
 * shown, measured from OfflineReplayUpgrader.dialogShowTime to now, together with the keyfrom
 * value given at construction.
 */
package com.vallenix.tutor.live.helper;

import android.content.DialogInterface;

import com.vallenix.tutor.live.highschool.module.frog.FrogLogger;

public final class ReplayUpgradeDismissListener implements DialogInterface.OnDismissListener {
    public final String keyFrom;

    public ReplayUpgradeDismissListener(String keyFrom) {
        this.keyFrom = keyFrom;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        String keyFrom = this.keyFrom;
        OfflineReplayUpgrader.dialog = null;
        long duration = System.currentTimeMillis() - OfflineReplayUpgrader.dialogShowTime;
        FrogLogger frogLogger = FrogLogger.INSTANCE;
        frogLogger.extra("keyfrom", keyFrom);
        frogLogger.extra("duration", duration);
        frogLogger.log("/ReplayUpgrade/v2/dialog/dismiss");
    }
}
