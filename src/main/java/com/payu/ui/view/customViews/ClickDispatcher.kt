/*
 * Sends a view click to one of two actions, chosen by kind. Target and extra are cast to the types
 * each action needs. Kind 0 forwards the click to a wrapped listener and then runs the VPA input
 * sheet's optional callback. Any other kind tries to delete the saved option held by the
 * saved-card fragment's view model. With internet, it clears any snackbar, marks the delete as in
 * progress and asks the API layer to delete the option, passing the view model. Without internet,
 * it closes the sheet, registers the network receiver and shows a no-internet snackbar.
 */
package com.payu.ui.view.customViews

import android.view.View
import com.payu.ui.DrawableRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.SavedCardFragment

/**
 * One click listener class shared by several views; [kind] selects the action.
 */
class ClickDispatcher(
    val target: Any,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val listener = target as View.OnClickListener
                val sheet = extra as SeekRequest.VpaInputSheet
                // The wrapped listener runs first and the sheet's callback after it. A null
                // callback is simply skipped.
                listener.onClick(v)
                sheet.clickCallback?.invoke()
            }
            else -> {
                val fragment = target as SavedCardFragment
                val sheet = extra as RoundedCornerBottomSheet
                // Nothing at all happens when the fragment has no activity or its activity is
                // finishing.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    if (ViewUtils.isInternetAvailable(fragment.context)) {
                        ViewUtils.dismissSnackBar()
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            // The in-progress flag is set before the delete request is issued, and
                            // nothing in this method sets it back.
                            viewModel.deleteInProgress.value = true
                            val option = viewModel.savedOptionToDelete
                            if (option != null) {
                                // The view model is passed to the API layer along with the option,
                                // and the call is skipped when apiLayer is null.
                                SdkUiInitializer.apiLayer?.deleteSavedOption(option, viewModel)
                            }
                        }
                    } else {
                        sheet.dismiss()
                        // The application context is used to register the network receiver, so the
                        // registration is not tied to this fragment's activity.
                        NetworkManager.registerReceiver(fragment.context!!.applicationContext)
                        ViewUtils.showSnackBar(
                            fragment.resources.getString(StringRes.payu_no_internet_connection),
                            DrawableRes.payu_no_internet,
                            fragment.activity
                        )
                    }
                }
            }
        }
    }
}
