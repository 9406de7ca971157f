package com.elmedor.pigeon.module.webview.fragment

import android.os.Bundle
import android.view.View
import autovalue.shaded.com.`google$`.auto.common.s
import com.elmedor.android.mediator.Mediator

class LessonUserReportFragment : CommonBrowserFragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val lessonId = s.c(arguments, "lesson_id", 0)
    val episodeId = s.c(arguments, "episode_id", 0)
    val config = s.e(arguments, KEY_CONFIG)
    if (episodeId > 0 && config != null) {
      Mediator.instance().liveNavigator(this, lessonId)?.openReport(episodeId, config)
    }
  }

  companion object {
    @JvmField
    val KEY_CONFIG = LessonUserReportFragment::class.java.simpleName + ".KEY_CONFIG"
  }
}
