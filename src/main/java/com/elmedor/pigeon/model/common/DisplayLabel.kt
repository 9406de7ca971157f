package com.elmedor.pigeon.model.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.elmedor.pigeon.common.model.BaseData

/**
 * A short label shown before an episode or lesson title.
 */
class DisplayLabel(val text: String? = null) : BaseData() {

    companion object {
        /**
         * Joins the labels' texts, each at textSizeDp, separated by spaceCount spaces; the result
         * ends with trailingSpaces spaces so a title can follow it. Null or blank labels are skipped.
         */
        @JvmStatic
        @JvmOverloads
        fun formatLabels(
            labels: List<DisplayLabel>?,
            textSizeDp: Int = 12,
            spaceCount: Int = 1,
            trailingSpaces: Int = 1
        ): CharSequence {
            val builder = SpannableStringBuilder()
            labels.orEmpty().mapNotNull { it.text?.takeIf { text -> text.isNotBlank() } }.forEachIndexed { index, text ->
                if (index > 0) builder.append(" ".repeat(spaceCount))
                val start = builder.length
                builder.append(text)
                builder.setSpan(AbsoluteSizeSpan(textSizeDp, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (builder.isNotEmpty()) builder.append(" ".repeat(trailingSpaces))
            return builder
        }
    }
}
