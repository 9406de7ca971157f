/*
 * Routes chat text that contains a backdoor key to a handler object, and keeps those handlers for
 * the life of the presenter. attach registers the handler classes in BackdoorRegistry and creates
 * the alternate ones at once, binding them to backdoorContainer. Default handlers are created by
 * interceptMessage the first time their key appears, then cached in handlerMap. Text containing
 * "start" runs a handler repeatedly in a coroutine until later text for that key, or detach,
 * cancels it. User data comes in through onUserData to listening handlers and goes out through
 * sendUserData to the engine set by onEngineReady.
 */
package com.vallenix.tutor.live.module.backdoor

import android.view.View
import androidx.collection.ArrayMap
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.module.backdoor.chat.QuickChatHandler
import com.vallenix.tutor.live.module.backdoor.liveboat.BoatBubbleAutoStart
import com.vallenix.tutor.live.module.backdoor.liveboat.LiveBoatSnapUpHandler
import com.vallenix.tutor.live.module.backdoor.mic.AudioInfoWidget
import com.vallenix.tutor.live.module.backdoor.mic.GroupMicSimulator
import com.vallenix.tutor.live.module.backdoor.pollvote.PollVoteHandler
import com.vallenix.tutor.live.module.backdoor.quiz.QuizBackdoor
import com.vallenix.tutor.live.module.chat.live.ChatDelegate
import com.vallenix.tutor.live.module.cornerstone.CornerStoneContract
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.ui.FloatingViewHost
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * 后门收口Presenter
 * @param stageContainer 点击后门代码的开关，控制是否显示后门的根容器[backdoorContainer]
 * @param floatingViewHost [stageContainer]的承载visibility的容器
 */
class BackdoorPresenter(
    stageContainer: View,
    private val backdoorContainer: View,
    floatingViewHost: FloatingViewHost
) : BaseCoroutineP<MvpView>(),
    ChatDelegate,
    CornerstoneListener,
    BackdoorCallback {

    var cornerStonePresenter: CornerStoneContract? = null

    /**
     * Handler instances keyed by backdoor key. A value is null when reflection failed, and
     * interceptMessage then treats the handler as not yet created and tries again.
     */
    private val handlerMap = ArrayMap<String?, BackdoorHandler?>()

    private var liveEngineCtrl: LiveEngineController? = null

    override fun getViewClass(): Class<MvpView> = MvpView::class.java

    init {
        // The check stops a host that already holds stageContainer from receiving it a second
        // time.
        if (!floatingViewHost.views.contains(stageContainer)) {
            floatingViewHost.views.add(stageContainer)
        }
        // Each click flips the selected state, so successive clicks alternately show and hide
        // backdoorContainer.
        stageContainer.setOnClickListener {
            stageContainer.isSelected = !stageContainer.isSelected
            backdoorContainer.visibility = if (stageContainer.isSelected) View.VISIBLE else View.GONE
        }
    }

    fun attach() {
        super.attach(object : MvpView {})
        BackdoorRegistry.registerHandler(BoatBubbleAutoStart::class.java)
        BackdoorRegistry.registerHandler(LiveBoatSnapUpHandler::class.java)
        BackdoorRegistry.registerHandler(QuickChatHandler::class.java)
        BackdoorRegistry.registerHandler(GroupMicSimulator::class.java)
        BackdoorRegistry.registerHandler(PollVoteHandler::class.java)

        BackdoorRegistry.registerAlternateHandler(QuizBackdoor::class.java)

        BackdoorRegistry.registerAlternateHandler(AudioInfoWidget::class.java)
        //获取系统没有默认后门，而是通过替换后门挂在自定义逻辑与view的后门
        val alternateHandlerMap = ArrayMap<String?, BackdoorHandler?>()
        // A class that cannot be instantiated gets a null entry instead of aborting attach. The
        // loop below stores that null without attaching a view or listener.
        for ((key, holder) in BackdoorRegistry.alternateHandlers) {
            alternateHandlerMap[key] = try {
                holder.handlerClass.newInstance() as BackdoorHandler
            } catch (ignored: Exception) {
                null
            }
        }

        for ((key, handler) in alternateHandlerMap) {
            val value = handler as ViewBackdoorHandler?
            value?.attachView(this@BackdoorPresenter.backdoorContainer)
            value?.listener = this
            handlerMap[key] = value
        }
    }

    override fun detach() {
        // Emptying the default registry makes interceptMessage match no key until attach registers
        // the classes again. Alternate registrations are left in place.
        BackdoorRegistry.getHandlers().clear()
        for (entry in handlerMap.entries) {
            entry.value?.job?.cancel()
            entry.value?.listener = null
            entry.value?.job = null
        }
        handlerMap.clear()
        cornerStonePresenter = null
        liveEngineCtrl = null
        super.detach()
    }

    override fun interceptMessage(text: String): Boolean {
        var key = ""
        // Matching is a case-insensitive substring search. The first registered key, in the map's
        // iteration order, that occurs anywhere in the text wins.
        for (entry in BackdoorRegistry.getHandlers().entries) {
            if (text.contains(entry.key, true)) {
                key = entry.key
                break
            }
        }
        if (key.isBlank()){
            return false
        }

        // Only keys from the default registry reach this lookup. An alternate handler that attach
        // stored under the same key is reused rather than replaced.
        var handler = handlerMap[key]
        if (handler == null) {
            handler = BackdoorRegistry.getHandlers()[key]?.let {
                try {
                    it.handlerClass.newInstance() as BackdoorHandler
                } catch (ignored: Exception) {
                    null
                }
            }
            handler?.listener = this
            handlerMap[key] = handler
            if (handler == null) {
                return false
            }
        }
        // The "start" test is case-sensitive. Any other matching text cancels this handler's
        // running loop and fires the event once.
        if (!text.contains("start")) {
            handler.job?.cancel(null)
            handler.onEvent(text)
        } else {
            // A second "start" while the loop is still active is ignored, so loops never stack. A
            // cancelled or finished job allows a new loop.
            if (handler.job?.isActive != true) {
                // 循环触发后门事件，直到任务被取消
                handler.job = handler.listener?.launch {
                    while (true) {
                        handler.onEvent(text)
                        delay(handler.getIntervalMillis())
                    }
                }
            }
        }
        return true
    }

    /**
     * Only handlers already in handlerMap receive onRoomAttached. Handlers that interceptMessage
     * creates later are not notified here.
     */
    fun onEngineReady(controller: LiveEngineController?) {
        this.liveEngineCtrl = controller
        controller?.let { engineCtrl ->
            handlerMap.entries.forEach {
                it.value?.onRoomAttached(engineCtrl)
            }
        }
    }

    override fun onLocalUserData(userData: IUserData) {
        cornerStonePresenter?.onBackdoorUserData(userData)
    }

    override fun onUserData(userData: IUserData) {
        handlerMap.entries.forEach {
            (it.value as? CornerstoneListener)?.onUserData(userData)
        }
    }

    /**
     * Does nothing before onEngineReady or after detach. An IOException from the engine is logged
     * and not rethrown.
     */
    override fun sendUserData(userData: IUserData) {
        liveEngineCtrl?.let {
            try {
                it.sendUserData(userData)
            } catch (e: IOException) {
                Logger2.tag("EngineExtensions")
                Logger2.error(e, "")
            }
        }
    }
}
