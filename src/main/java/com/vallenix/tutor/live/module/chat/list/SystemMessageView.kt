package com.vallenix.tutor.live.module.chat.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.vallenix.tutor.live.R

/**
 * A chat row for a system message: plain text, or a notice on a tinted background.
 */
class SystemMessageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var binding: Binding

    class Binding(private val root: View, @JvmField val messageText: TextView, @JvmField val noticeText: TextView) : ViewBinding {
        override fun getRoot(): View = root
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = Binding(this, findViewById(R.id.messageText), findViewById(R.id.noticeText))
    }
}
