/*
 * Adapts a grab-coin bridge bean into an (Int) -> Unit callback that reports the given failure
 * code back to the web view through trigger.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

import com.vallenix.tutor.live.ui.h5.GrabCoinBean
import com.vallenix.tutor.live.ui.h5.GrabCoinResult
import com.vallenix.tutor.live.ui.h5.LiveBrowserView

internal class GrabCoinTrigger(private val bean: GrabCoinBean, private val webView: LiveBrowserView)
	: (Int) -> Unit {
	override fun invoke(failedCode: Int) {
		bean.trigger(webView, null, GrabCoinResult(failedCode))
	}
}
