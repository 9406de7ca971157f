/*
 * Keeps the home-screen agenda widgets filled. Both a refresh broadcast and a system update go
 * through onUpdate. It fetches the logged-in user's coming agendas on a shared main-thread
 * coroutine scope and drops the finished ones. It then builds RemoteViews listing at most three
 * and pushes them to every given widget id. goAsync keeps the broadcast open until the views are
 * set.
 */
package com.elmedor.pigeon.module.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.appwidget.api.UpcomingAgendasApi
import com.elmedor.pigeon.module.appwidget.model.ComingAgenda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home-screen widget of the user's upcoming agendas. It loads them on each update and on the
 * refresh broadcast that AgendaWidgetRefresher sends; a tap opens the app.
 */
class UpcomingAgendaWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == ACTION_REFRESH) {
            val manager = AppWidgetManager.getInstance(context)
            // The ids come from the manager for this provider, so every placed instance refreshes;
            // with none placed, nothing loads.
            val ids = manager.getAppWidgetIds(ComponentName(context, UpcomingAgendaWidget::class.java))
            if (ids.isNotEmpty()) onUpdate(context, manager, ids)
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // null when the update is not delivered as a broadcast (a direct call)
        val pending: PendingResult? = goAsync()
        // The scope uses a SupervisorJob, so one failed load does not cancel later ones.
        scope.launch {
            val agendas = try {
                val user = Mediator.userService()
                if (user.isLoggedIn) {
                    UpcomingAgendasApi().fetchComingAgendas(user.gradeValue).comingAgendas.orEmpty()
                        .filter { !it.isFinished }
                } else emptyList()
            } catch (e: TutorApiException) {
                // An API error shows the empty state; other exceptions are not caught here.
                emptyList()
            }
            val views = buildViews(context, agendas)
            manager.updateAppWidget(appWidgetIds, views)
            // Ends the async broadcast; on a direct call, pending is null and this does nothing.
            pending?.finish()
        }
    }

    private fun buildViews(context: Context, agendas: List<ComingAgenda>): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.pigeon_upcoming_agenda_widget)
        // Clears the container so that it holds only the items added below.
        views.removeAllViews(R.id.agendaContainer)
        val format = SimpleDateFormat("MMM dd HH:mm", Locale.getDefault())
        // With five agendas, only the first three in list order appear.
        agendas.take(MAX_ITEMS).forEach { agenda ->
            val item = RemoteViews(context.packageName, R.layout.pigeon_upcoming_agenda_widget_item)
            item.setTextViewText(R.id.nameTv, agenda.name.orEmpty())
            // startTime is read as epoch milliseconds and printed in the default locale and time
            // zone, for example "Mar 05 14:30".
            item.setTextViewText(R.id.timeTv, format.format(Date(agenda.startTime)))
            views.addView(R.id.agendaContainer, item)
        }
        // The empty text shows whenever no agenda is left: when logged out, when the call failed,
        // or when every agenda was finished.
        views.setViewVisibility(R.id.noAgendaTv, if (agendas.isEmpty()) View.VISIBLE else View.GONE)
        // Without a launch intent for the package, no tap action is set. FLAG_IMMUTABLE supplies
        // the mutability flag that Android 12 and later require.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            views.setOnClickPendingIntent(
                R.id.upcomingAgendaWidgetContainer,
                PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        return views
    }

    companion object {
        const val ACTION_REFRESH = "android.appwidget.action.APPWIDGET_REFRESH"
        private const val MAX_ITEMS = 3
        /**
         * One scope serves the whole process rather than a receiver instance, since the system may
         * create a new provider object for each broadcast.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
