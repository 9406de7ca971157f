/*
 * Shows a layout chosen by the caller in a bottom sheet and reports back to a listener. The layout
 * id comes from the "layoutId" argument read in onCreate and is inflated in onCreateView. The
 * inflated view then goes to the listener in onViewCreated so the host can bind it, and a cancel
 * calls handleBottomSheetClose. The listener can be set directly, or it is taken from the
 * attaching context when that context implements the interface.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.R

class CommonBottomSheetFragment : BottomSheetDialogFragment() {

    interface BottomSheetListener {
        fun getInflatedView(inflatedView: View, bottomSheetFragment: CommonBottomSheetFragment)

        fun handleBottomSheetClose()
    }

    /**
     * Set this before attach to use a listener other than the host, because onAttach only fills it
     * while it is still null.
     */
    var listener: BottomSheetListener? = null

    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null && context is BottomSheetListener) {
            listener = context
        }
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        listener?.handleBottomSheetClose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this keeps the sheet from being swiped hidden or closed by
        // an outside tap, but other cancels still reach onCancel.
        dialog.behavior.isHideable = false

        return dialog
    }

    var layoutId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, and with no arguments at all layoutId
            // stays null, so one of these must be set before onCreateView dereferences it.
            layoutId = it.getInt("layoutId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(layoutId!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.getInflatedView(view, this)
    }
}
