/*
 * Shows a vote count as plain decimal digits, with no grouping or other formatting.
 */
package com.vallenix.tutor.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The vote count beside a ballot option.
 */
class BallotFantasyNumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setNumber(number: Int) {
        // The count is written as given, so a negative number keeps its minus sign.
        text = number.toString()
    }
}
