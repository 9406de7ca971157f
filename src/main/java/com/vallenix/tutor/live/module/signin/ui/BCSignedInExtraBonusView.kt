/*
 * Custom FrameLayout that inflates its layout into itself and wraps the two progress strip
 * children in a binding, with the progress bar's maximum width exposed from a dimension resource.
 */
package com.vallenix.tutor.live.module.signin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import tutor.common.base.lib.util.ResUtils
import tutor.live.client.app.R
import tutor.live.client.app.databinding.BcSignedInExtraBonusBinding
import tutor.live.client.app.databinding.ExtraBonusBinding

/**
 * 已签到奖励描述
 */
class BCSignedInExtraBonusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: BcSignedInExtraBonusBinding

    /**
     * The width is read once, when the companion is initialised, and is shared by all instances.
     */
    companion object {
        // 进度条最大宽度
        @JvmField
        val progressMaxWidth = ResUtils.getDimensionPixelSize(R.dimen.live_bc_signed_bonus_progress_max_width)
    }

    /**
     * Public and nullable; this class never assigns it.
     */
    var extraBonusView: ExtraBonusBinding? = null

    /**
     * Lookups run after inflation, and a layout missing either strip throws NullPointerException
     * naming the resource during construction.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_bc_signed_in_extra_bonus, this)
        // Bind the inflated children, failing like a generated view binding when one is missing
        val progressStripBg = findViewById<View>(R.id.progressStripBg)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressStripBg))
        val progressStripFg = findViewById<View>(R.id.progressStripFg)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressStripFg))
        binding = BcSignedInExtraBonusBinding(this, progressStripBg, progressStripFg)
    }
}
