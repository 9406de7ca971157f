/*
 * Connects the mini-room keynote module to a LiveKeynotePresenter and a DynamicContentPresenter,
 * passing room events, loading state and user data to both. onInjectRoom registers this class as a
 * room message handler and injects the room into both presenters. It then starts the keynote
 * presenter with a page callback. onRoomInit attaches both presenters to the module's views, and
 * onDestroy detaches them.
 */
package com.vallenix.tutor.live.mini.modules.keynote

import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.mini.modules.MiniModuleController
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentPresenter
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface

class KeynoteMiniPresenter : MiniModuleController<KeynoteModuleApi>(), KeynoteMiniPresenterApi {
    private val innerPresenter by lazy { LiveKeynotePresenter() }

    override val dynamicContentPresenter: DynamicContentPresenter by lazy { DynamicContentPresenter() }

    override fun onRoomInit(controller: LiveEngineController?) {
        // Attaches only when a module is present; otherwise the keynote presenter stays unattached
        // and onRoomPageChanged ignores page changes.
        module?.let { innerPresenter.attach(it) }
        module?.dynamicContent?.let { dynamicContentPresenter.attach(it) }
    }

    override fun onDestroy(isFinishing: Boolean) {
        innerPresenter.detach()
        dynamicContentPresenter.detach()
    }

    override fun onRoomPageChanged(anInterface: RoomInterface?) {
        // Page changes that arrive before onRoomInit has attached the presenter are dropped.
        if (!innerPresenter.isAttached()) return
        anInterface?.largeRoom?.getCurrentPageId()?.let { innerPresenter.setCurrentPageId(it, false) }
    }

    override fun onInjectRoom(roomInterface: RoomInterface) {
        roomInterface.handler.addMessageHandler(this)
        innerPresenter.inject(roomInterface)
        dynamicContentPresenter.inject(roomInterface)
        // Page loads are ignored; each rendered page number goes to afterKeynoteShow on the
        // dynamic content presenter.
        innerPresenter.init(object : KeynotePresenter.PageCallback() {
            override fun onPageLoad(num: Int, isCurrentPage: Boolean) {
            }

            override fun onPageRendered(num: Int) {
                dynamicContentPresenter.afterKeynoteShow(num)
            }

        })
    }

    override fun onFinishKeynoteLoading() {
        innerPresenter.onFinishKeynoteLoading()
    }

    override fun onKeynoteLoading() {
        innerPresenter.onKeynoteLoading()
    }

    override fun onUserData(data: IUserData) {
        innerPresenter.onUserData(data)
        dynamicContentPresenter.onUserData(data)
    }
}
