/*
 * Dispatches a click by actionType across three hosts, casting target without checks. Type 0
 * collapses a StudyReportView2, type 1 finishes a PayLessonSuccessWaitFragment, and any other
 * value handles a video download from a FullscreenVideoPlayFragment. The download path checks
 * storage, then connectivity, then network type, and starts at once only on Wi-Fi. On mobile data
 * it first shows a dialog whose positive button continues the download.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.os.Bundle;
import android.view.View;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.module.payment.PayLessonSuccessWaitFragment;
import com.elmedor.pigeon.module.video.ContinueDownloadAction;
import com.elmedor.pigeon.module.video.FullscreenVideoPlayFragment;
import com.bramenia.tutor.module.video.VideoResourceIds2;
import com.elmedor.android.common.helper.NetworkStateHelper;
import com.elmedor.android.common.dialog.CommonDialog;

import kotlin.reflect.KProperty;

public final class VideoDownloadClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public VideoDownloadClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View optView) {
        switch (this.actionType) {
            case 0:
                StudyReportView2 reportView = (StudyReportView2) this.target;
                // Passes false to animateExpand with no completion callback.
                reportView.animateExpand(false, null);
                break;
            case 1:
                PayLessonSuccessWaitFragment payLessonSuccessWaitFragment =
                        (PayLessonSuccessWaitFragment) this.target;
                KProperty<Object>[] delegatedProperties = PayLessonSuccessWaitFragment.bindingProperties;
                payLessonSuccessWaitFragment.finish();
                break;
            default:
                FullscreenVideoPlayFragment fullscreenVideoPlayFragment =
                        (FullscreenVideoPlayFragment) this.target;
                FullscreenVideoPlayFragment.Companion companion = FullscreenVideoPlayFragment.Companion;
                Bundle mArguments = fullscreenVideoPlayFragment.getArguments();
                // With no arguments bundle, the storage check is skipped and the flow moves on to
                // the network checks.
                boolean storageFull = false;
                if (mArguments != null) {
                    // download size in bytes, converted to whole megabytes
                    long longValue = mArguments.getLong("FullscreenVideoPlayFragment.downloadFileSize", 0L) / 1048576;
                    // A 5,242,880-byte download gives 5, so 6 is passed. A 5,500,000-byte one also
                    // gives 5, because the division drops the remainder, so again 6 is passed.
                    // storageFull is the negation of the helper's result.
                    storageFull = !androidx.compose.compiler.plugins.kotlin.lower.b.c((int) (longValue + 1));
                }
                // Storage is checked before the network, so a full device shows its toast even
                // when offline.
                if (storageFull) {
                    ToastUtils.show(VideoResourceIds2.tutor_storage_full);
                } else if (!NetworkStateHelper.isConnected()) {
                    ToastUtils.show(VideoResourceIds2.tutor_api_net_error);
                } else if (!NetworkStateHelper.isWifi()) {
                    // On mobile data nothing downloads until the user confirms. The negative
                    // button gets no listener, so declining leaves the download unstarted.
                    CommonDialog dialog = new CommonDialog(fullscreenVideoPlayFragment.requireContext(), 0, 0, 6);
                    CommonDialog.setMessage(dialog,
                            ResourceUtils.getString(VideoResourceIds2.tutor_warn_downloading_with_mobile_network), 0, 2);
                    CommonDialog.setPositiveButton(dialog, new ContinueDownloadAction(fullscreenVideoPlayFragment),
                            ResourceUtils.getString(VideoResourceIds2.tutor_continue_download), false, 4);
                    CommonDialog.setNegativeButton(dialog,
                            ResourceUtils.getString(VideoResourceIds2.tutor_stop_download_for_now), false, null, 6);
                    dialog.show();
                } else {
                    // Reached only when the storage check did not fail, the device is connected,
                    // and it is on Wi-Fi.
                    fullscreenVideoPlayFragment.startDownload();
                }
                break;
        }
    }
}
