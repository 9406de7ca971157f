/*
 * Routes each click to one of three handlers chosen by kind, casting target and argument to the
 * types that handler expects, so a mismatched pair throws ClassCastException on click. Kind 0
 * forwards the argument string to the entrance host. Kind 1 dismisses a bottom sheet and then acts
 * on its argument depending on connectivity. Any other kind logs an event on a fresh-user dialog
 * and passes a calendar event built from the schedule item to the dialog's schedule callback.
 */
package com.vallenix.tutor.live.module.replayboat

import android.view.View
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.g
import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog
import com.elmedor.pigeon.module.userStart.fresh.data.ScheduleItem

// Click listener shared by several views; kind selects which handler runs
class DispatchClickListener(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ReplayBoatEntrance).host.onEntranceClick(argument as String?)
            1 -> {
                val self = target as RoundedCornerBottomSheet
                val arg = argument as g.a
                self.dismissAllowingStateLoss()

                // With a connection, the checked state of arg.w (false when w is null) is stored
                // and passed on along with the click. Without one, only a no-internet snackbar is
                // shown.
                if (ViewUtils.isInternetAvailable(arg.t.context)) {
                    arg.P?.shouldSaveCard = arg.w?.isChecked ?: false
                    arg.F?.onClick(v)
                    arg.G?.invoke(arg.w?.isChecked ?: false)
                } else {
                    val text = arg.a.H(arg.b)
                        ?.context?.resources?.getString(R.string.payu_no_internet_connection)
                    ViewUtils.showSnackBar(
                        text,
                        R.drawable.payu_no_internet,
                        arg.a.H(arg.b)?.p5()
                    )
                }
            }

            else -> {
                val self = target as BCFreshUserDialog
                val arg = argument as ScheduleItem
                self.logFrogEvent("/click/bc/FirstEpisode/Interaction")
                self.scheduleCallback?.invoke(arg.toCalenderEvent(self.lessonData.lesson), BCFreshUserDialog.FirstEpisodeCallback(self))
            }
        }
    }
}
