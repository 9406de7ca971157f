/*
 * Shows one FilterEntry as a label above a TutorGridLayout that holds one TextView per option.
 * setup must come before refreshState, because it sets the lateinit entry and builds the option
 * views in option order. refreshState then pairs options with child views by index. A tap changes
 * only the selected flags on the shared option objects and calls onChanged; colours and states
 * change only in refreshState.
 */
package com.elmedor.pigeon.infra.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bramenia.tutor.infra.filter.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ScreenUtils
import com.elmedor.pigeon.infra.filter.model.FilterEntry
import com.elmedor.pigeon.infra.widget.layout.TutorGridLayout

/**
 * One entry of the filter popup: its name (for a sub-entry) over a grid of its options. A tap on
 * an enabled option selects it (alone, unless the entry allows several) and reports the change.
 */
class FilterSubEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Set by setup; calling refreshState before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var entry: FilterEntry
    private val label = TextView(context)
    private val grid = TutorGridLayout(context)

    init {
        orientation = VERTICAL
        // 15 dp at the sides and half of that, in whole pixels, above and below.
        val padding = ScreenUtils.dp2px(15f)
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(label)
        addView(grid)
    }

    fun setup(entry: FilterEntry, showName: Boolean, onChanged: () -> Unit) {
        this.entry = entry
        label.text = entry.filterName
        label.visibility = if (showName) VISIBLE else GONE
        grid.columnCount = entry.displayColumns
        // Old option views are cleared, so a second setup replaces the grid rather than adding to
        // it.
        grid.removeAllViews()
        entry.options.orEmpty().forEach { option ->
            val optionView = TextView(context).apply {
                text = option.name
                gravity = Gravity.CENTER
                val padding = ScreenUtils.dp2px(8f)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // The flag is checked here as well, so a disabled option changes nothing and
                    // onChanged is not called.
                    if (!option.enabled) return@setOnClickListener
                    if (entry.supportMultiSelect) {
                        // With multi-select, only this option toggles, so a second tap deselects
                        // it.
                        option.selected = !option.selected
                    } else {
                        // With single choice, only the tapped option stays selected. If A is
                        // selected, tapping A keeps it, and tapping B moves the selection to B.
                        entry.options.orEmpty().forEach { it.selected = it == option }
                    }
                    onChanged()
                }
            }
            grid.addView(optionView)
        }
        // Needed once after the views are built, because the clicks above do not restyle anything.
        refreshState()
    }

    fun refreshState() {
        entry.options.orEmpty().forEachIndexed { index, option ->
            val optionView = grid.getChildAt(index) as? TextView ?: return@forEachIndexed
            optionView.isEnabled = option.enabled
            optionView.isSelected = option.selected
            optionView.setTextColor(
                ResourceUtils.getColor(
                    when {
                        // Selected is checked first, so a selected option is green even when
                        // disabled; otherwise it is black when enabled and tutor_color_BBBBBB when
                        // disabled.
                        option.selected -> R.color.tutor_color_app_green
                        option.enabled -> android.R.color.black
                        else -> R.color.tutor_color_BBBBBB
                    }
                )
            )
        }
    }
}
