package com.vallenix.tutor.live.module.menupanel

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The room's slide menu (1 teacher video, 2 eye shield, 3 do not disturb): keeps each item's state
 * as the modules post it (a null field keeps what was there) and shows it on the menu panel
 * ([SlideMenuItem2]); a toggle of an item goes to the modules as room message 28 with the item's state.
 */
class SlideMenuPresenter : BaseP<SlideMenuItem2>() {
    private val items = SparseArray<SlideMenuItem>().apply {
        for (id in 1..3) put(id, SlideMenuItem(id, visible = true, enable = true, selected = false, on = false))
    }

    override fun inject(roomInterface: RoomInterface) {
        super.inject(roomInterface)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun attach(view: SlideMenuItem2) {
        super.attach(view)
        for (id in 1..3) view.showItem(items[id])
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuItem(item: SlideMenuItem) {
        val old = items[item.id] ?: SlideMenuItem(item.id)
        items.put(item.id, SlideMenuItem(item.id, item.visible ?: old.visible, item.enable ?: old.enable,
                item.selected ?: old.selected, item.on ?: old.on))
        v?.showItem(items[item.id])
    }

    fun toggleItem(id: Int?) {
        val item = id?.let { items[it] } ?: return
        roomInterface.handler.obtainMessage(28, item).sendToTarget()
    }

    override fun getViewClass(): Class<SlideMenuItem2> = SlideMenuItem2::class.java
}
