package com.elmedor.pigeon.infra.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

/**
 * A grid of options, [DEFAULT_COLUMNS] to a row unless the layout sets columnCount.
 */
open class TutorGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    init {
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "columnCount") == null) {
            columnCount = DEFAULT_COLUMNS
        }
    }

    private companion object {
        const val DEFAULT_COLUMNS = 3
    }
}
