/*
 * Shows the screen that appears after a lesson purchase succeeds while the class waits to start,
 * and logs a display event when its view is created. Its views are bound by hand from the
 * fragment's root view. Because of that, the lazy binding must first be read after the view
 * exists, as it is in onViewCreated.
 */
package com.elmedor.pigeon.module.payment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.ga.GaLogger
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.databinding.TutorPaymentFragmentPaySuccessWaitBinding

// 购课成功等待开课
class PayLessonSuccessWaitFragment : BaseFragment() {

    // Binds the layout's views from the fragment's root view
    private val _binding: TutorPaymentFragmentPaySuccessWaitBinding by LazyBinding { fragment: Fragment ->
        val view = fragment.requireView()
        val returnButton = R.id.returnButton
        // If the layout has no returnButton, this throws with the resource name instead of binding
        // a null view.
        val button = ViewBindings.findChildViewById<PressableTextView>(view, returnButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(returnButton))
        TutorPaymentFragmentPaySuccessWaitBinding(view as LinearLayout, button)
    }

    override fun getLayoutId() = R.layout.tutor_payment_fragment_pay_success_wait

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.returnButton.setOnClickListener {
            // Closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        GaLogger.logEvent("pay_course_success_wait_display")
    }
}
