/*
 * Captures the study report web view as a bitmap and writes it out on the IO dispatcher, showing a
 * progress dialog while this runs and a toast with the result. The dialog is kept in the owner's
 * loadingDialog, so the owner's release() can also close it.
 */
package com.vallenix.tutor.live.module.studyreport

import com.vallenix.tutor.live.R
import com.elmedor.android.common.dialog.DialogUtil
import com.vallenix.tutor.live.helper.captureBitmap
import com.vallenix.tutor.live.helper.saveBitmap
import com.elmedor.android.common.extension.dismissSafely
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveReportJob(private val owner: StudyReportView2) {

    suspend fun save() {
        // A finishing activity can no longer host the dialog, so nothing is captured.
        if (owner.activity.isFinishing) return
        owner.loadingDialog?.dismissSafely()
        owner.loadingDialog = DialogUtil.showProgressDialog(
            owner.activity,
            ResourceUtils.getString(R.string.live_loading),
            cancelable = false
        )
        // Capture runs on the calling dispatcher, which is Main when started from the owner's
        // save(); a null bitmap counts as failure.
        val bitmap = owner.activity.captureBitmap(owner.webView)
        val success = bitmap?.let {
             withContext(Dispatchers.IO) {
                bitmap.saveBitmap()
            }
        } ?: false
        if (success) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.live_study_report_save_success_check_in_gallery))
        } else {
            ToastUtils.showToast(ResourceUtils.getString(R.string.live_study_report_save_fail))
        }
        owner.loadingDialog?.dismissSafely()
    }

}
