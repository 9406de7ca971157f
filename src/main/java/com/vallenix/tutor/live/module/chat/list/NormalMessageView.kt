/*
 * A chat row view whose binding to its content, icons and nickname children is built once its
 * layout has inflated them.
 */
package com.vallenix.tutor.live.module.chat.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.MessageItemBinding

/**
 * A chat row: style icons, the sender's nickname and the message.
 */
class NormalMessageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Set in onFinishInflate, so reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MessageItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MessageItemBinding(this, findViewById(ViewIds.contentTv), findViewById(ViewIds.iconsView), findViewById(ViewIds.nicknameTv))
    }
}
