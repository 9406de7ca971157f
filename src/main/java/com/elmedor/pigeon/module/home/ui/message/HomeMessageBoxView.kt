/*
 * Inflates the message box layout into itself and exposes its entry view and count text through
 * binding.
 */
package com.elmedor.pigeon.module.home.ui.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elmedor.pigeon.module.home.R

/**
 * The home page's message box entrance: an icon with the count of new messages.
 */
class HomeMessageBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    class Binding(val entryView: View, val countText: TextView)

    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_message_box, this)
        // Looked up after inflation, so both views are this frame's children when binding is set.
        binding = Binding(findViewById(R.id.entryView), findViewById(R.id.countText))
    }
}
