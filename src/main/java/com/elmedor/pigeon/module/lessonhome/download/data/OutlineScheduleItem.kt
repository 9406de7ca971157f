/*
 * Groups one outline day's agenda items under an ordinal and a date string, and adds up their
 * minutes.
 */
package com.elmedor.pigeon.module.lessonhome.download.data

import com.elmedor.pigeon.common.model.BaseData

data class OutlineScheduleItem(
  val ordinal: Int = 0,
  val dateStr: String = "",
  val agendaList: List<AgendaListItem> = emptyList()
) : BaseData() {
  
  fun getTotalMinutes(): Long {
    var totalMinutes: Long = 0
    
    agendaList.forEach {
      // 联系使用时长，课程使用前端显示开始结束时间
      totalMinutes += if (it.isJamStyleTest) {
        it.jamDurationMinutes()
      } else {
        (it.endTime - it.startTime) / 60000
      }
    }
    return totalMinutes
  }
  
}
