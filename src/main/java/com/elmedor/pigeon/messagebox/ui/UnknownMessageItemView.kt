package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem

/** A message of an unknown type: its title only, and no tap. */
class UnknownMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: UnknownMessageItem) {
        bindCommon(item, null)
    }
}
