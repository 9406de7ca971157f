/*
 * Holds the views of the EMI tenure field and reacts to them: a click opens tenure selection
 * through the PaymentViewModel, and focus changes are written to its tenureFocused value. Every
 * view and the view model are nullable fields assigned after construction, and each access is
 * null-safe, so anything still unassigned is skipped without error.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.LayoutRes
import com.payu.ui.StringRes
import com.payu.ui.viewmodel.PaymentViewModel

class EmiTenureViewHolder(@JvmField val activity: FragmentActivity) :
    View.OnClickListener, View.OnFocusChangeListener {

    @JvmField var labelText: TextView? = null
    @JvmField var hintText: TextView? = null
    @JvmField var inputContainer: ConstraintLayout? = null
    @JvmField var installmentText: TextView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var statusText: TextView? = null
    @JvmField var focusTarget: ConstraintLayout? = null
    @JvmField var errorText: TextView? = null
    @JvmField var viewModel: PaymentViewModel? = null

    /**
     * Disabling fades the label, container and installment text to half opacity, swaps the
     * container background and hides the hint. Enabling restores full opacity but leaves the
     * background and hint visibility as they were.
     */
    fun setDisabledAppearance(isDisabled: Boolean) {
        if (isDisabled) {
            labelText?.alpha = 0.5f
            inputContainer?.alpha = 0.5f
            installmentText?.alpha = 0.5f
            inputContainer?.setBackgroundResource(DrawableRes.payu_rounded_corner_image_for_edittext)
            hintText?.visibility = View.GONE
        } else {
            labelText?.alpha = 1.0f
            inputContainer?.alpha = 1.0f
            installmentText?.alpha = 1.0f
            // The string and colour lookups run only while the activity is neither finishing nor
            // destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The "select installment" placeholder keeps its muted colour
                val text = installmentText?.text
                if (text != null && text.contains(activity.getString(StringRes.payu_select_installment))) {
                    installmentText?.setTextColor(
                        ContextCompat.getColor(activity, ColorRes.payu_color_8f9dbd)
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Focus is requested before the layout id and selection change, so a focus listener on the
        // container reacts first.
        inputContainer?.requestFocus()
        viewModel?.layoutId?.value = LayoutRes.layout_emi_tenure
        viewModel?.showTenureSelection()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel?.tenureFocused?.value = hasFocus
    }
}
