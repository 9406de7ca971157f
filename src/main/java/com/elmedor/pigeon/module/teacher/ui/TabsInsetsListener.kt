package com.elmedor.pigeon.module.teacher.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the tab strip clear of the system bars at its sides: the strip takes the bars' left and
 * right insets as padding and passes the insets on.
 */
class TabsInsetsListener(
    private val tabContainer: View,
    private val tabController: TeacherTabController
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        tabContainer.setPadding(bars.left, tabContainer.paddingTop, bars.right, tabContainer.paddingBottom)
        return insets
    }
}
