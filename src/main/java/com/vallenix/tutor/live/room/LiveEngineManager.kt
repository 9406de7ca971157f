/*
 * Keeps one shared live engine controller across room screens. A room re-entered with the same
 * room id, team id and signature can reuse the connected engine and its cached state instead of
 * reconnecting. A screen injects its RoomInterface, calls init with its tag and hash code, then
 * initEngine. initEngine either replays the cached state, restarts with the stored config, or
 * builds a new config and starts a fresh engine. Stop and release requests must match the current
 * tag, owner hash code and room, and most are deferred 20 seconds on the main thread. Phone call
 * states pause and resume the user's audio.
 */
package com.vallenix.tutor.live.room

import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.elmedor.android.common.util.AppContext
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.BaseLiveEngine
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.LiveEngineImpl
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.LiveConfigHelper
import com.vallenix.tutor.live.module.phonestate.PhoneStateManager
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.room.roominterface.RoomInterfaceOwner
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.pigeon.debuglog.DebugLogEvent
import java.util.Observable
import java.util.Observer

/**
 * Observes PhoneStateManager for call states; callers share one instance through instance().
 */
class LiveEngineManager : RoomInterfaceOwner, Observer {

  private var liveEngineCtrl: LiveEngineController? = null
  private var config: LiveConfig? = null
  /**
   * Large room of the previous matching interface whose entry finished; initEngine reads its enter
   * result to decide whether cached state can be reused.
   */
  private var oldRoom: BaseLargeRoom? = null
  private var roomInterfaceOrNull: RoomInterface? = null
  /**
   * The pending deferred stop or release, kept so onLowMemory can run it early.
   */
  private var delayDestroyAction: Runnable? = null
  /**
   * Holds "tag-hash" of the requester; the deferred action acts only while this equals the current
   * loggerRoomName-ownerHashCode.
   */
  private var needDestroyRoomName: String? = null
  private var loggerRoomName = "unset"
  private var ownerHashCode = 0
  /**
   * Holds "room-hash" of the initEngine call in progress; onConnected, init, releaseEngineCtrl or
   * a failed config build clears it.
   */
  private var enteringRoomTag: String? = null
  /**
   * Listeners are kept here as well as on the controller, so they can be attached again to each
   * new controller.
   */
  private val callbacks = mutableListOf<LiveEngineCallback>()
  private var episodeId: Int = 0
  private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

  /**
   * 内存告急, 执行延迟销毁引擎
   */
  fun onLowMemory() {
    // Removing and re-posting runs the pending action on the next main-loop turn instead of after
    // the rest of the 20 second delay.
    delayDestroyAction?.run {
      handler.removeCallbacks(this)
      handler.post(this)
    }
  }

  /**
   * Throws if inject has not been called yet.
   */
  override val roomInterface: RoomInterface
    get() = roomInterfaceOrNull!!

  override fun inject(roomInterface: RoomInterface) {
    val room = roomInterfaceOrNull
    // The previous room is remembered only when the new interface matches the stored config; a
    // room without an enter result is not kept and a debug event is logged instead.
    if (room != null && same(roomInterface)) {
      if (this.roomInterface.largeRoom.getEnterResult() != null) {
        oldRoom = this.roomInterface.largeRoom
      } else {
        DebugLogEvent.create().apply {
          params["errorType"] = "${(this@LiveEngineManager).liveEngineCtrl?.isConnected()}"
          params["status"] =
            "$episodeId, ${roomInterface.roomConfig.episodeId}"
          params["details"] = "${oldRoom == null}, ${oldRoom?.getEnterResult() == null}"
        }.log("$loggerRoomName/injectWithInvalidOld")
      }
    }
    roomInterfaceOrNull = roomInterface
    episodeId = roomInterface.roomConfig.episodeId
  }

  /**
   * 连接成功, 重置enteringRoomTag状态
   */
  fun onConnected() {
    enteringRoomTag = null
    // An engine error's pending stop would drop the room that connected again.
    handler.removeCallbacksAndMessages(null)
    delayDestroyAction = null
  }

  /**
   * 未连接时, 重新发起连接
   */
  fun reInit() {
    if (liveEngineCtrl?.isConnected() == true) {
      return
    }
    // With no stored config (never started, or released) there is nothing to reconnect to.
    val config = this.config ?: return
    liveEngineCtrl?.enterRoom(config)
  }

  /**
   * 设置房间信息并重置状态
   */
  fun init(loggerRoomName: String, ownerHashCode: Int) {
    this.loggerRoomName = loggerRoomName
    this@LiveEngineManager.ownerHashCode = ownerHashCode
    delayDestroyAction = null
    // Cancels any deferred stop or release left by the previous room screen.
    handler.removeCallbacksAndMessages(null)
    needDestroyRoomName = null
    // Detaches the previous owner's listeners from the kept controller, so the next owner starts
    // with an empty list.
    callbacks.forEach {
      removeCallback(it)
    }
    callbacks.clear()
    (liveEngineCtrl as? BaseLiveEngine)?.backdoorListeners?.clear()
    needDestroyRoomName = null
    enteringRoomTag = null
  }

  /**
   * 初始化引擎
   * @param roomName 房间名
   * @param ownerHashCode 触发方法的对象的[hashCode]
   */
  fun initEngine(roomName: String?, ownerHashCode: Int) {
    // Only the owner that last called init may start the engine; init("room", 42) followed by
    // initEngine("room", 7) is logged and ignored.
    if (roomName != loggerRoomName || this.ownerHashCode != ownerHashCode) {
      DebugLogEvent.create().apply {
        params["status"] = "$roomName, $loggerRoomName"
        params["errorType"] = "$ownerHashCode, ${this@LiveEngineManager.ownerHashCode}"
        params["details"] = "${oldRoom == null}, ${oldRoom?.getEnterResult() == null}"
      }.log("$roomName/initEngineWithInconsistentRoomName")
      return
    }
    // A repeated call for the same room and owner while entry is in progress is ignored.
    if (enteringRoomTag == "$roomName-$ownerHashCode") {
      DebugLogEvent.create().apply {
        params["errorType"] =
          "$ownerHashCode, ${this@LiveEngineManager.ownerHashCode}"
        params["status"] = "$loggerRoomName"
        params["details"] = "${oldRoom == null}, ${oldRoom?.getEnterResult() == null}"
      }.log("$roomName/initEngineTooManyTimes")
      return
    }
    enteringRoomTag = "$roomName-$ownerHashCode"
    // Reads roomInterface, so inject must come before initEngine.
    stopAudioAndVideo()
    // same needs a stored config, so this branch is taken only after an earlier start for the same
    // room id, team and signature.
    if (same(roomInterface)) {
      // Re-attaches the listeners added since init, because init detached them from the kept
      // controller.
      callbacks.forEach {
        liveEngineCtrl?.addListener(it)
      }
      // Reuse needs both a live connection and a previous room that finished entering; otherwise
      // the stored config is used to start again.
      if (liveEngineCtrl?.isConnected() == true && oldRoom?.getEnterResult() != null) {
        roomInterface.handler.setUseCache(true)
        // Posted to the room's handler so it runs after the current message; oldRoom then moves to
        // this room for the next comparison.
        roomInterface.handler.post {
          roomInterface.handler.sendEmptyMessage(2)
          // The engine is ready, reused with its cached room state.
          roomInterface.handler.obtainMessage(6, true).sendToTarget()
          liveEngineCtrl?.notifyRoomChanged(oldRoom)
          oldRoom = roomInterface.largeRoom
        }
        return
      }
      // Restarts with the stored config rather than building a new one; the old room's cache no
      // longer applies, so it is dropped.
      config?.let {
        DebugLogEvent.create().apply {
          params["status"] = "$loggerRoomName"
          params["errorType"] =
            "${liveEngineCtrl?.isConnected()}"
          params["details"] = "${oldRoom == null}, ${oldRoom?.getEnterResult() == null}"
        }.log("$roomName/initEngineReconnect")
        startEngine(it)
        oldRoom = null
      }
      return
    }
    // build config
    val config = LiveConfigHelper.buildLiveConfig(roomInterface.roomConfig.episode) ?: run {
      // Clearing the tag lets a later initEngine call retry.
      enteringRoomTag = null
      FrogLogger.create().event.extra("episodeId", episodeId).extra("reason", "initEngineFail")
        .error("/$loggerRoomName/exitRoom")
      roomInterface.handler.sendEmptyMessage(4)
      return
    }
    FrogLogger.create().event.extra("episodeId", episodeId)
      .info("/$loggerRoomName/enterRoom/initEngine/success")
    startEngine(config)
  }

  private fun startEngine(config: LiveConfig) {
    roomInterface.handler.updateEnterStep(EnterRoomStep.GET_ENGINE_SERVERS, false)
    roomInterface.handler.updateEnterStep(EnterRoomStep.START_ENGINE, false)
    FrogLogger.create().event.extra("episodeId", episodeId)
      .extra("liveEngineCtrl", liveEngineCtrl).info(
        "/$loggerRoomName/startEngine"
      )
    roomInterface.handler.setUseCache(false)
    // The stored config is what same and reInit compare against and reuse.
    this.config = config
    // The old controller loses its listeners and is stopped before it is replaced, so callbacks
    // never receive events from two engines.
    liveEngineCtrl?.let { old ->
      callbacks.forEach { old.removeListener(it) }
      old.stop()
    }
    liveEngineCtrl = LiveEngineImpl().also {
      // SeekRequest serves as the track provider and also listens to engine events.
      val seekRequest = SeekRequest()
      it.trackProvider = seekRequest
      it.addListener(seekRequest.listenerLazy.value)

      callbacks.forEach { callback ->
        it.addListener(callback)
      }
    }
    liveEngineCtrl?.enterRoom(config)
    // The engine is ready: the room screen hands the controller to its presenters.
    roomInterface.handler.obtainMessage(6, false).sendToTarget()
  }

  /**
   * 添加引擎监听
   */
  fun addCallback(callback: LiveEngineCallback) {
    // Duplicates are ignored. The callback reaches a controller only when initEngine or
    // startEngine attaches the list.
    if (callbacks.contains(callback)) {
      return
    }
    callbacks.add(callback)
  }

  private fun removeCallback(callback: LiveEngineCallback) {
    liveEngineCtrl?.removeListener(callback)
  }

  /**
   * 停止引擎, 带安全检查
   */
  fun stopLiveEngineCtrlWithCheck(methodTag: String, ownerHashCode: Int, roomInterface: RoomInterface? = null) {
    checkSameForDestroy(methodTag, ownerHashCode, roomInterface) {
      stopLiveEngineCtrl(methodTag)
    }
  }

  /**
   * 释放引擎, 带安全检查
   */
  fun releaseEngineCtrlWithCheck(methodTag: String, ownerHashCode: Int, roomInterface: RoomInterface? = null) {
    checkSameForDestroy(methodTag, ownerHashCode, roomInterface) {
      releaseEngineCtrl(methodTag)
    }
  }

  private fun checkSameForDestroy(methodTag: String, ownerHashCode: Int, roomInterface: RoomInterface? = null, onDestroy: (() -> Unit)? = null) {
    // Requests from another tag, owner or room are ignored.
    if (methodTag != loggerRoomName || this.ownerHashCode != ownerHashCode || !same(roomInterface)) {
      return
    }
    // Listed episodes are destroyed at once, with no delay.
    if (LiveAndroid.directReleaseEpisodeIds.contains(episodeId)) {
      onDestroy?.invoke()
      return
    }
    // A non-blank second value from the low-memory check means memory is short, so the action runs
    // at once and the event is logged.
    ExtensionUtils.checkLowMemory(AppContext.context)?.run {
      if (!second.isNullOrBlank()) {
        DebugLogEvent.create().apply {
          params["status"] = "$methodTag"
          params["errorType"] = "$first"
          params["details"] = "$second"
          params["episodeId"] = "${this@LiveEngineManager.episodeId}"
        }.log("/$loggerRoomName/LowMemory")
        onDestroy?.invoke()
        return
      }
    }
    // Clears earlier posts so only one deferred action is pending.
    handler.removeCallbacksAndMessages(null)
    needDestroyRoomName = "$methodTag-$ownerHashCode"
    val action = Runnable {
      // After 20 seconds the action acts only if no other owner has called init and the room still
      // matches the stored config.
      if (needDestroyRoomName == "$loggerRoomName-${this@LiveEngineManager.ownerHashCode}") {
        if (same(roomInterface)) {
          onDestroy?.invoke()
        }
      }
      delayDestroyAction = null
    }
    handler.postDelayed(action, 20000L)
    delayDestroyAction = action
  }

  /**
   * Example: episodeId 101, teamId 5 and signature "abc" match a config with roomId 101, teamId 5
   * and signature "abc". A blank signature or a missing config gives false, so after a release
   * nothing matches until the next start.
   */
  private fun same(roomInterface: RoomInterface?): Boolean {
    if (roomInterface == null) {
      return false
    }
    val signature =
      roomInterface.roomConfig.episode?.roomKey?.signature
    if (signature.isNullOrBlank()) {
      return false
    }
    val roomId = roomInterface.roomConfig.episodeId
    val teamId = roomInterface.roomConfig.teamId
    val config = this.config ?: return false
    return config.roomId == roomId && config.teamId == teamId &&
      config.signature == signature
  }

  fun releaseEngineCtrl(methodTag: String) {
    FrogLogger.create().event.extra("status", methodTag).extra("episodeId", episodeId)
      .extra("liveEngineCtrl", liveEngineCtrl)
      .info("/$loggerRoomName/releaseEngineCtrl")
    // Clearing config first makes same return false, so willUseCache is false and the next
    // initEngine builds a fresh config.
    config = null
    delayDestroyAction = null
    enteringRoomTag = null
    // Without a controller only the state above is reset.
    liveEngineCtrl ?: run {
      delayDestroyAction = null
      return
    }
    callbacks.forEach { removeCallback(it) }
    stopLiveEngineCtrl(methodTag)
    liveEngineCtrl = null
  }

  private fun stopLiveEngineCtrl(methodTag: String) {
    FrogLogger.create().event.extra("status", methodTag).extra("episodeId", episodeId)
      .extra("liveEngineCtrl", liveEngineCtrl)
      .info("/$loggerRoomName/stopLiveEngineCtrl")
    liveEngineCtrl?.stop()
  }

  /**
   * Frees the resources of the last injected interface, if any.
   */
  fun releaseRoomInterfaceIfNeed() {
    roomInterfaceOrNull?.also {
      it.releaseResources()
    }
  }

  fun getLiveEngineCtrl(): LiveEngineController? {
    return liveEngineCtrl
  }

  /**
   * Resumes receiving the user's audio after a call, but only while connected.
   */
  private fun onPhoneCallIdle() {
    if (liveEngineCtrl?.isConnected() == true) {
      liveEngineCtrl?.startReceiveAudio(roomInterface.roomConfig.myUserId)
    }
  }

  private fun onPhoneCallOffHook() {
    if (liveEngineCtrl?.isConnected() == true) {
      liveEngineCtrl?.stopReceiveAudio(roomInterface.roomConfig.myUserId)
    }
  }

  override fun update(observable: Observable, arg: Any) {
    if (observable is PhoneStateManager) {
      // Observables other than PhoneStateManager and non-Int arguments are ignored.
      when (arg as? Int) {
        TelephonyManager.CALL_STATE_OFFHOOK -> onPhoneCallOffHook()
        TelephonyManager.CALL_STATE_IDLE -> onPhoneCallIdle()
        else -> {}
      }
    }
  }

  /**
   * Reads roomInterface, so it throws if inject has not been called.
   */
  fun stopAudioAndVideo() {
    liveEngineCtrl?.stopReceiveAudio(roomInterface.roomConfig.myUserId)
    liveEngineCtrl?.stopAllStreams()
  }

  /**
   * Uses the same test as the reuse branch of initEngine, so callers can learn in advance whether
   * cached state will be replayed.
   */
  fun willUseCache(roomInterface: RoomInterface?): Boolean {
    val s = same(roomInterface)
    if (s && liveEngineCtrl?.isConnected() == true &&
      oldRoom?.getEnterResult() != null) {
      return true
    }
    return false
  }

  companion object {
    @JvmField
    var instance: LiveEngineManager? = null

    @JvmStatic
    fun instance(): LiveEngineManager =
      instance ?: LiveEngineManager().also { instance = it }
  }
}
