/*
 * Single click listener that dispatches on mode. Mode 0 treats owner as an EpisodeCommentDialog
 * and payload as the shared star rating. It logs the submit click with that rating, then launches
 * SubmitCommentCoroutine in the fragment's lifecycleScope. Any other mode triggers a
 * NavbarTipInfoBean on a browser fragment's view. An owner or payload of the wrong type throws
 * ClassCastException.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.webview.fragment.WebInterfaceBrowserFragment
import com.elmedor.pigeon.module.webview.jsinterface.bean.NavbarTipInfoBean
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ClickHandler(val owner: Any, val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val dialog = owner as EpisodeCommentDialog
                val starsRank = payload as Ref.IntRef
                val frogLogger = dialog.createFrogTracker()
                frogLogger.extra("rateStar", starsRank.element)
                frogLogger.log("/click/LessonHomePage/RateSubmitClick")
                val feedback = dialog.binding.inputField.text?.toString() ?: ""
                // The rating is copied here at click time, so a star tap after this click does not
                // change what this submission sends.
                val score = starsRank.element
                dialog.fragment.lifecycleScope.launch { SubmitCommentCoroutine(dialog, score, feedback).invoke() }
            }
            else -> (owner as NavbarTipInfoBean).trigger((payload as WebInterfaceBrowserFragment).browserView, null)
        }
    }
}
