package com.vallenix.tutor.live.common.mvp

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.room.roominterface.RoomInterfaceOwner

/**
 * Base of the room presenters: the room is injected before the view is attached; v is the
 * attached view, null after detach. A presenter may follow the room page's lifecycle.
 */
abstract class BaseP<V : MvpView> : RoomInterfaceOwner, LifecycleEventObserver {

    var v: V? = null
        private set

    private var roomInterfaceOrNull: RoomInterface? = null

    override val roomInterface: RoomInterface
        get() = roomInterfaceOrNull!!

    override fun inject(roomInterface: RoomInterface) {
        roomInterfaceOrNull = roomInterface
    }

    open fun attach(view: V) {
        v = view
    }

    open fun detach() {
        v = null
    }

    /**
     * The view type the presenter drives, where it names one.
     */
    open fun getViewClass(): Class<V>? = null

    /**
     * Called once the room's presenters are set up.
     */
    open fun init() {}

    /**
     * A room message (see RoomHandler) for this presenter.
     */
    open fun handleMessage(msg: Message) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
