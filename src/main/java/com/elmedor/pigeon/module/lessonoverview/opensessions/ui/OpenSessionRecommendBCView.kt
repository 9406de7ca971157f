/*
 * Five stacked text views are created in code and mapped in creation order to promotion title,
 * joined count, price, original price and learn more. root is this view itself.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The bottom entry of the open sessions page: a recommended class, its students and its price. */
class OpenSessionRecommendBCView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    class Binding(
        val root: View,
        val promotionTitleView: TextView,
        val joinedCountView: TextView,
        val priceView: TextView,
        val originalPriceView: TextView,
        val learnMoreView: TextView
    )

    val binding: Binding

    init {
        orientation = VERTICAL
        // Changing the count or order here shifts which view each binding field points to.
        val views = List(5) { TextView(context).also { addView(it) } }
        binding = Binding(this, views[0], views[1], views[2], views[3], views[4])
    }
}
