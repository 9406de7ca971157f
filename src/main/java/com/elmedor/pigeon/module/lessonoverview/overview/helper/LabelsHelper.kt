/*
 * Rebuilds a container as one small TextView tag per label with non-blank text, 11sp, with 6dp
 * padding on both sides and a 6dp end margin. The container is hidden when no tag is left.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.helper

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.model.common.DisplayLabel

/** The lesson's display labels as a row of small text tags. */
object LabelsHelper {
    @JvmStatic
    fun bindLabels(container: ViewGroup, labels: List<DisplayLabel>?) {
        // Clearing first keeps repeated binds from stacking tags.
        container.removeAllViews()
        val density = container.resources.displayMetrics.density
        labels.orEmpty().filter { !it.text.isNullOrBlank() }.forEach { label ->
            container.addView(TextView(container.context).apply {
                text = label.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                // Dp to pixels: at density 2.0, 6 becomes 12 px.
                val h = (6 * density).toInt()
                setPadding(h, 0, h, 0)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = (6 * density).toInt()
            })
        }
        // A null, empty or all-blank list leaves no children, so the row is GONE.
        container.visibility = if (container.childCount > 0) ViewGroup.VISIBLE else ViewGroup.GONE
    }
}
