/*
 * Carries a demonstration widget's status code, id and start time, and finds that data either in
 * one widget state or among a room's global widget states.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo

@WidgetKeys(keys = [5, 12])
data class LiveDemonstrationStateWidgetData(
  private val id: Long = 0,

  /**
   * 当前状态
   */
  val status: Int = END,

  /**
   * 开始时间
   */
  private val startTime: Long = 0
) : WidgetStateData() {
  /**
   * Both lookups yield null instead of throwing when the data is another type; the room lookup
   * keeps only the first global state whose data is this type.
   */
  companion object {
    /**
     * Default status, so data built without a status reads as END.
     */
    const val END = 2
    const val ING = 1

    @JvmStatic
    fun getLiveDemonstrationStateWidgetData(widgetState: WidgetState<*>):
        LiveDemonstrationStateWidgetData? = widgetState.getWidgetData() as?
        LiveDemonstrationStateWidgetData

    /**
     * 在房间信息的全局控件状态里，查找该控件数据
     */
    @JvmStatic
    fun getLiveDemonstrationStateWidgetData(roomInfo: RoomInfo):
        LiveDemonstrationStateWidgetData? =
        roomInfo.globalWidgetStates
            .firstOrNull { it.getWidgetData() is LiveDemonstrationStateWidgetData }
            ?.getWidgetData() as LiveDemonstrationStateWidgetData?
  }
}
