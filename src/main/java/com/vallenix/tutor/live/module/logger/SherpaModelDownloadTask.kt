/*
 * A Runnable whose type picks the work. Type 0 reports a courseware page switch through
 * CoursewareLogger, type 1 cancels and finishes the Bank's b_3 with a message, and any other value
 * runs a ModelDownloadTask. target and argument are cast according to type, so a mismatched pair
 * throws ClassCastException inside run.
 */
package com.vallenix.tutor.live.module.logger

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.payu.custombrowser.Bank
import com.payu.custombrowser.R
import com.elmedor.audio.sherpa.ModelConfig
import com.elmedor.audio.sherpa.ModelDownloadTask

// Runs one of several unrelated tasks, selected by type.
class SherpaModelDownloadTask(
    private val target: Any,
    private val argument: Any?,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as CoursewareLogger).let { logger ->
                    (argument as RenderResourceInfo).let { info ->
                        logger.buildEventPath("Render/Switch").apply {
                            val eventType = logger.eventType
                            // Skips a blank eventType and a repeated switch to the same page,
                            // since maxCount is the value stored into lastPageId below.
                            if (eventType.isNullOrBlank() || logger.lastPageId == info.maxCount) return
                            // When any url of the page is missing from errors, the tag gains the
                            // error and url counts. With 1 error and 3 urls, tag "success" becomes
                            // "unknown/1/3" and tag "fail" becomes "fail/1/3".
                            if (info.resourceUrls.any { !logger.errors.contains(it) }) {
                                if (info.tag == "success") {
                                    info.tag = "unknown/${logger.errors.size}/${info.resourceUrls.size}"
                                } else {
                                    info.tag += "/${logger.errors.size}/${info.resourceUrls.size}"
                                }
                            }
                            // Reporting must come before the three resets, because reportRender
                            // reads renderStartTime, lastPageId and errors for the page being
                            // left.
                            logger.reportRender(this, info)
                            logger.renderStartTime = System.currentTimeMillis()
                            logger.lastPageId = info.maxCount
                            logger.errors.clear()
                        }
                    }
                }
            }
            1 -> {
                (target as Bank).apply {
                    this@apply.b_3?.let {
                        // Returns from run without setting a result when b_3 is finishing or the
                        // Bank is not added.
                        if (it.isFinishing || !this@apply.isAdded) return
                        Intent().apply {
                            putExtra(
                                getString(R.string.cb_result),
                                argument as String)
                        }.also { intent ->
                            it.setResult(Activity.RESULT_CANCELED, intent)
                            it.finish()
                        }
                    }
                }
            }
            else -> ModelDownloadTask(target as ModelConfig, argument as Context).run()
        }
    }
}
