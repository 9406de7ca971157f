/*
 * Inflates one tab's layout and keeps its views in Binding; the selected state toggles the title
 * shadow, and agendaInProgress toggles the dot.
 */
package com.elmedor.pigeon.module.mycourse.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bramenia.tutor.module.mycourse.R

/** One tab of [MyStudyTabLayout]: the course title over its shadow, a course-type icon or the grade, and a dot while an agenda is in progress. */
class MyStudyTabItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Looks up all five views once at construction, so the tab's setters never search the tree
     * again.
     */
    class Binding(root: View) {
        val titleView: TextView = root.findViewById(R.id.titleView)
        val titleShadowView: TextView = root.findViewById(R.id.titleShadowView)
        val iconView: ImageView = root.findViewById(R.id.iconView)
        val gradeView: TextView = root.findViewById(R.id.gradeView)
        val progressDot: View = root.findViewById(R.id.progressDot)
    }

    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.tutor_my_study_tab_item, this, true))

    /**
     * The setter keeps the dot's visibility in step with the stored value: true shows it, false
     * hides it with GONE.
     */
    var agendaInProgress: Boolean = false
        set(value) {
            field = value
            binding.progressDot.visibility = if (value) VISIBLE else GONE
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE keeps the shadow's layout space, so selecting or deselecting a tab does not
        // change its size.
        binding.titleShadowView.visibility = if (selected) VISIBLE else INVISIBLE
    }
}
