/*
 * After the browser's own view setup, reads a lesson id, an episode id and a config string from
 * the arguments, and asks LiveService to create a live fragment and show that episode's report.
 */
package com.elmedor.pigeon.module.webview.fragment

import android.os.Bundle
import android.view.View
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService

class LessonUserReportFragment : CommonBrowserFragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val lessonId = arguments?.getInt("lesson_id", 0) ?: 0
    val episodeId = arguments?.getInt("episode_id", 0) ?: 0
    val config = arguments?.getString(KEY_CONFIG)
    // A missing episode id defaults to 0, so no report is shown. A null result from
    // createLiveFragment also skips it.
    if (episodeId > 0 && config != null) {
      Mediator.get(LiveService::class.java).createLiveFragment(this, lessonId)?.showReport(episodeId, config)
    }
  }

  companion object {
    @JvmField
    val KEY_CONFIG = LessonUserReportFragment::class.java.simpleName + ".KEY_CONFIG"
  }
}
