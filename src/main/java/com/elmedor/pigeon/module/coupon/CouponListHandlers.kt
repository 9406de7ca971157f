package com.elmedor.pigeon.module.coupon

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bramenia.tutor.module.coupon.CouponResourceIds
import androidx.appcompat.app.AlertDialog
import com.elmedor.pigeon.module.coupon.model.Coupon

/** A tap on a coupon card: the fragment selects it or opens where it can be used. */
class CouponItemClickHandler(val fragment: CouponListFragment) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) = fragment.onClickCouponItem(coupon)
}

/** The list's retry action. */
class EmptyActionHandler(val fragment: CouponListFragment) : () -> Unit {
    override fun invoke() = fragment.onActionClick()
}

/**
 * Keeps the redeem bar in step with the typed code: the apply button is enabled, and the clear icon
 * shown, only while there is a code.
 */
class CouponCodeTextWatcher(val fragment: CouponListFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val hasCode = !s?.toString()?.trim().isNullOrEmpty()
        fragment.view?.findViewById<View>(com.bramenia.tutor.module.coupon.CouponViewIds.couponCodeApplyView)?.isEnabled = hasCode
        fragment.view?.findViewById<com.elmedor.pigeon.infra.widget.text.ClearableEditText>(
            com.bramenia.tutor.module.coupon.CouponViewIds.couponCodeInputView)?.setClearIconVisible(hasCode)
    }
}

/** The title bar's info button: shows the coupon rules. */
class CouponNavRightClickListener(val fragment: CouponListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(CouponResourceIds.tutor_coupon_rules)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
