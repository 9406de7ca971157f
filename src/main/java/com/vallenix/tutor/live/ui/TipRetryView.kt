package com.vallenix.tutor.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tip that something failed to load; a tap hides it and asks again through the bundle's retry
 * listener.
 */
class TipRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var bundle: TipRetryBundle? = null

    init {
        gravity = Gravity.CENTER
        setOnClickListener {
            val listener = bundle?.retryListener ?: return@setOnClickListener
            visibility = GONE
            listener.invoke()
        }
    }

    fun setBundle(bundle: TipRetryBundle?) {
        this.bundle = bundle
        text = bundle?.tip
    }

    /** What the tip says, its kind, and what a tap retries. */
    class TipRetryBundle {
        var type: Int = 0
        var tip: String? = null
        var retryListener: (() -> Unit)? = null
    }
}
