package com.elmedor.pigeon.infra.widget.business

import android.view.View

/**
 * One click listener for a row of views: a click reports the view and its index in [views].
 */
interface ClickGroup : View.OnClickListener {
    val views: MutableList<View>
    var onItemClickListener: OnItemClickListener?

    fun interface OnItemClickListener {
        fun onItemClick(view: View, index: Int)
    }
}

class DefaultClickGroup : ClickGroup {
    override val views: MutableList<View> = mutableListOf()
    override var onItemClickListener: ClickGroup.OnItemClickListener? = null

    override fun onClick(v: View) {
        val index = views.indexOf(v)
        if (index >= 0) onItemClickListener?.onItemClick(v, index)
    }
}
