/*
 * Builds one horizontal row of six digit text views, with a ":" view after the hour pair and after
 * the minute pair. binding holds the digit views in reading order. showDigits writes a number's
 * last two decimal digits into one pair.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** Hours, minutes and seconds left before a session, two digits each. */
class OpenSessionCountdownView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    class DigitBinding(val digitTv: TextView)

    class Binding(
        val hourDigit1: DigitBinding,
        val hourDigit2: DigitBinding,
        val minuteDigit1: DigitBinding,
        val minuteDigit2: DigitBinding,
        val secondDigit1: DigitBinding,
        val secondDigit2: DigitBinding
    )

    val binding: Binding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val hour1 = digit()
        val hour2 = digit()
        separator()
        val minute1 = digit()
        val minute2 = digit()
        separator()
        val second1 = digit()
        val second2 = digit()
        binding = Binding(hour1, hour2, minute1, minute2, second1, second2)
    }

    private fun digit() = DigitBinding(TextView(context).also { addView(it) })

    /**
     * Separators are kept out of binding; only the digits are exposed.
     */
    private fun separator() = addView(TextView(context).apply { text = ":" })

    /** Shows the last two decimal digits of [value]: its tens in [tens], its units in [units]. */
    fun showDigits(value: Long, tens: TextView, units: TextView) {
        // 125 gives "2" and "5"; 7 gives "0" and "7". Digits above the tens are lost, and a
        // negative value puts a minus sign in both views.
        tens.text = (value / 10 % 10).toString()
        units.text = (value % 10).toString()
    }
}
