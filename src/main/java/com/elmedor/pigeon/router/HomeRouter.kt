/*
 * Routes the pigeon/home URI. It reads query values, picks a home tab, posts a sticky
 * lesson-selection event and forwards a native tab URL to the shared handler. The tab falls back
 * to HOME when the name maps to UNKNOWN, or when MY_COURSE is asked for without a logged-in user.
 * No fragment is resolved, so handle does all the navigation.
 */
package com.elmedor.pigeon.router

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.router.BaseRouter
import com.elmedor.pigeon.infra.router.UriHelper2
import com.elmedor.pigeon.module.app.wrapper.delegate.HandlerHolder
import com.elmedor.pigeon.module.mycourse.home.LessonSelectedEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class HomeRouter : BaseRouter(false, *UriHelper2.buildUris("pigeon/home")) {

  override fun resolveFragment(uri: Uri?): Class<out Fragment>? = null

  override fun handle(router: Router?, uri: Uri?, bundle: Bundle?): Boolean {
    val rc = UriHelper2.parseBundle(uri)
    val tab = rc.getString("tabName")
    var tabTarget = HomeTab.fromValue(tab)
    if (tabTarget == HomeTab.UNKNOWN) {
      tabTarget = HomeTab.HOME
    }
    //처리：마이코스인 경우 로그인되지 않았다면 홈화면으로 대체
    if (tabTarget == HomeTab.MY_COURSE && !Mediator.userService().isLoggedIn()) {
      tabTarget = HomeTab.HOME
    }

    val keyFrom = rc.getString("keyfrom")
    // Only a keyfrom of exactly "appWidget" logs the widget click, and calling equals on the
    // literal means a missing keyfrom simply fails the check.
    if ("appWidget" == keyFrom) {
      FrogTracker.create().log("/click/UpcomingAgendaAppWidget/Card")
    }

    // post the requested lesson and episode as a sticky event
    try {
      // A missing id stays 0. A non-numeric id throws NumberFormatException, which skips the whole
      // event, yet navigation below still runs.
      var lessonId = 0;
      var exitEpisodeId = 0;
      rc.getString("lessonId")?.let {
        lessonId = it.toInt()
      }
      rc.getString("exitEpisodeId")?.let {
        exitEpisodeId = it.toInt()
      }

      EventBus.getDefault().postSticky(
        LessonSelectedEvent(
          System.currentTimeMillis(),
          lessonId,
          exitEpisodeId
        )
      )
    } catch (e: NumberFormatException) {
    }

    val jumpUrl = String.format(Locale.getDefault(), "native://%s?%s=%s",
      "pigeon/home/tab", "tab_name", tabTarget.value)
    HandlerHolder.handler.handle(router?.context, jumpUrl)
    // True is returned even when router is null and a null context is passed on.
    return true
  }
}
