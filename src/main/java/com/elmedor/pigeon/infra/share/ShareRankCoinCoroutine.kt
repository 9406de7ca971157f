package com.elmedor.pigeon.infra.share

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.bramenia.tutor.infra.share.R
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.infra.share.api.ShareBusinessApi
import com.elmedor.pigeon.infra.share.content.ShareRankContent
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any throwable from the fetch or the launch other than cancellation shows a toast. The dialog is dismissed in finally on
 * every path, cancellation included.
 */
suspend fun shareRankCoin(activity: FragmentActivity, dialog: Dialog?) {
    try {
        val detail = ShareBusinessApi().fetchRankCoinDetail()
        ShareLauncher(activity).run {
            clickEvent = ClickEvent("/click/CoinsRank/ChooseShareClick")
            shareContent = ShareRankContent(detail)
            launch(null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ToastUtils.show(R.string.tutor_share_rank_failed)
    } finally {
        dialog?.dismiss()
    }
}
