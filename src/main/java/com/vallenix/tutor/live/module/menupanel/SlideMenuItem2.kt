package com.vallenix.tutor.live.module.menupanel

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.databinding.LiveMenuPanelBinding

/**
 * The room's slide menu panel (liveMenuPanelViewStub): the head bar's menu button opens it, a tap
 * beside it closes it. Its items are toggles (live_menu_item, tagged with the item id) that the
 * presenter hands to the modules; each shows the state the modules last posted.
 */
class SlideMenuItem2(root: View, @JvmField val presenter: SlideMenuPresenter) : MvpView {
    private val binding = (root.findViewById<ViewStub>(ViewIds.liveMenuPanelViewStub)?.inflate() as LinearLayout?)?.let {
        LiveMenuPanelBinding(it, it.findViewById(ViewIds.liveMenuPanelView), it.findViewById(ViewIds.menuEmptyView))
    }
    private val itemViews = SparseArray<CheckedTextView>()

    init {
        binding?.run {
            rootView.visibility = View.GONE
            menuEmpty.setOnClickListener { rootView.visibility = View.GONE }
            val labels = intArrayOf(StringResourceIds.live_teacher_video_area, StringResourceIds.live_night_mode,
                    StringResourceIds.live_do_not_disturb)
            for (id in 1..3) {
                val item = CheckedTextView(root.context).apply {
                    this.id = ViewIds.live_menu_item
                    tag = id
                    setText(labels[id - 1])
                    setTextColor(Color.WHITE)
                    setPadding(32, 24, 32, 24)
                    setOnClickListener { view -> presenter.toggleItem(view.tag as? Int) }
                }
                liveMenuPanel.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemViews.put(id, item)
            }
            root.findViewById<View>(ViewIds.live_header_bar_menu)?.setOnClickListener { rootView.visibility = View.VISIBLE }
        }
    }

    /** Shows an item's state: hidden, disabled, and on (green) or off (grey). */
    fun showItem(item: SlideMenuItem) {
        val view = itemViews[item.id] ?: return
        view.visibility = if (item.visible == false) View.GONE else View.VISIBLE
        view.isEnabled = item.enable != false
        view.isChecked = item.on == true || item.selected == true
        view.setBackgroundColor(if (view.isChecked) 0xFF2E7D32.toInt() else 0xFF455A64.toInt())
    }
}
