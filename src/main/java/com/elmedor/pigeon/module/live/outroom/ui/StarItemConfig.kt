package com.elmedor.pigeon.module.live.outroom.ui

import android.view.View

/** Which stars show as chosen when one is tapped: the tapped one and all before it, or the tapped one alone. */
enum class SelectType {
    BEFORE_AND_SELF,
    SELF
}

/** The star row: each star's layout, how a tap selects, what runs after a tap (index, selected) and per star after it is added. */
class StarItemConfig(
    val layoutRes: Int,
    val selectStyle: SelectType,
    val onUpdate: (Int, Boolean) -> Unit,
    val onBindItem: ((View, Int) -> Unit)? = null
)

/** Tapping star [index] selects the stars that [config] says and tells its onUpdate. */
class StarClickListener(
    val config: StarItemConfig,
    val container: android.view.ViewGroup,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = when (config.selectStyle) {
                SelectType.BEFORE_AND_SELF -> i <= index
                SelectType.SELF -> i == index
            }
        }
        config.onUpdate(index, true)
    }
}
