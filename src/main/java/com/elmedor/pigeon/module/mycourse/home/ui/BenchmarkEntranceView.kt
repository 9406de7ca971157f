/*
 * Binds a benchmark entry into the card's title and subtitle and hands the entry back to the
 * caller's onClick when tapped; a missing or invalid entry hides the card.
 */
package com.elmedor.pigeon.module.mycourse.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo

/** The fresh user's benchmark task card: title, subtitle and the coins it gives; hidden without a valid task. */
class BenchmarkEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val root = LayoutInflater.from(context).inflate(R.layout.tutor_my_study_benchmark_entrance, this, true)
    private val titleView: TextView = root.findViewById(R.id.titleView)
    private val subtitleView: TextView = root.findViewById(R.id.subtitleView)

    fun bind(info: BenchmarkEntryInfo?, onClick: (BenchmarkEntryInfo) -> Unit) {
        // An early return keeps the previous texts and click handler, but the card stays hidden
        // until a valid entry is bound.
        if (info == null || !info.isValid()) {
            visibility = GONE
            return
        }
        // Visibility is set back here because an earlier bind may have hidden the card.
        visibility = VISIBLE
        titleView.text = info.title
        subtitleView.text = info.subTitle
        setOnClickListener { onClick(info) }
    }
}
