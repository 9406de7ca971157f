package com.elmedor.pigeon.activity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elmedor.pigeon.R

/** One tab of the home screen's tab bar: a label that shows whether it is active, and a red point. */
class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var active: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    fun setRedPoint(show: Boolean) {
        findViewById<View>(R.id.tutor_tab_red_point)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLabel(text: CharSequence) {
        findViewById<TextView>(R.id.tutor_tab_label)?.text = text
    }
}
