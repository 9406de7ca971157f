package com.vallenix.tutor.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallenix.tutor.live.ViewIds

/**
 * The PTM poll's question: option views are added ahead of the fixed children (the submit area)
 * that the layout gives; [selectedIndexes] holds the options picked.
 */
class PtmPollQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class Binding(val submitButton: TextView, val submitContainer: View)

    val binding: Binding by lazy {
        Binding(findViewById(ViewIds.submitBtn), findViewById(ViewIds.submit_area))
    }

    /** The children that the layout gives; the options go before them. */
    var fixedChildCount: Int = 0
        private set

    val selectedIndexes: MutableSet<Int> = sortedSetOf()

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        fixedChildCount = childCount
    }

    /** Picks or drops the option at [index]; submitting needs at least one. */
    fun toggle(index: Int, optionView: View) {
        if (!selectedIndexes.remove(index)) {
            selectedIndexes.add(index)
        }
        optionView.isSelected = index in selectedIndexes
        binding.submitButton.isEnabled = selectedIndexes.isNotEmpty()
    }
}
