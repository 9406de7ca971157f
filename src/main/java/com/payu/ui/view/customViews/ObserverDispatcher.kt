/*
 * Routes one Observer implementation to one of three behaviours picked by an integer kind. Each
 * behaviour casts the shared target and the emitted value to the types it needs, and acts only
 * when the value is true.
 */
package com.payu.ui.view.customViews

import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.f
import com.payu.ui.view.fragments.i

/**
 * target and kind are fixed at construction. Every branch casts without checking, so a mismatched
 * pair throws ClassCastException on the first emission.
 */
class ObserverDispatcher(private val target: Any, private val kind: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val fragment = target as QuickPaySheet
                val clear = value as Boolean
                if (clear) {
                    fragment.activity.supportFragmentManager.a0()
                    // Stack.pop on an empty stack throws EmptyStackException, so the pop is
                    // guarded and currentFragment is cleared either way.
                    if (fragment.fragmentStack.isNotEmpty())
                        fragment.fragmentStack.pop()
                    fragment.currentFragment = null
                }
            }

            1 -> {
                val fragment = target as f
                val status = value as Boolean
                if (status) {
                    ViewUtils.showSnackBar(
                        fragment.requireContext().resources.getString(R.string.payu_tenure_revisit_message),
                        R.drawable.payu_emi,
                        fragment.requireActivity()
                    )
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here, so kind 2 and kind -1 both cast target
                // to i.
                val fragment = target as i
                val end = value as Boolean
                if (end) {
                    fragment.p?.dismiss()
                }
            }
        }
    }
}
