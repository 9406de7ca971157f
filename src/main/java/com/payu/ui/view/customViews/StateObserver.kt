/*
 * Routes LiveData updates to one of three UI targets, chosen by kind. The target and the value are
 * cast to what each branch expects, and a mismatch throws at the first change. Kind 0 enables or
 * disables the VPA sheet's action button from a Boolean. Kind 1 passes a non-null offer list to
 * the net banking adapter. Any other kind shows or hides the progress dialog from an event.
 */
package com.payu.ui.view.customViews

import androidx.lifecycle.Observer
import com.payu.base.models.OfferInfo
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.SavedCardFragment
import com.payu.ui.viewmodel.Event

/**
 * One observer class shared by several screens; [kind] selects which target handles the value.
 */
class StateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * The cast to ArrayList<OfferInfo?> cannot check element types at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val sheet = target as SeekRequest.VpaInputSheet
                // A null value throws on this cast, so the value must be a non-null Boolean.
                if (o as Boolean) {
                    ViewUtils.enableView(sheet.actionButton)
                } else {
                    ViewUtils.disableView(sheet.actionButton)
                }
            }
            1 -> {
                val fragment = target as NetBankingFragment
                // A null list leaves the adapter's current offer data as it is.
                val list = o as ArrayList<OfferInfo?>?
                if (list != null) {
                    fragment.netBankingAdapter.setOfferListData(list)
                }
            }
            else -> {
                val fragment = target as SavedCardFragment
                val event = o as Event<*>
                // The progress dialog is shown only for content exactly true. False or null
                // content hides it.
                if (event.getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }
    }
}
