/*
 * Puts one shared TextWatcher on all the given fields. After any field's text changes, it runs
 * every field's check and passes true to onState only when all of them pass.
 */
package com.elmedor.pigeon.module.userStart.login.helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Watches input fields and reports whether every field passes its check, on each text change.
 */
object InputStateBinder {
    fun bind(onState: (Boolean) -> Unit, vararg inputs: Pair<TextView, (CharSequence) -> Boolean>) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null text is checked as an empty string, and all stops at the first check that
                // fails.
                onState(inputs.all { (view, check) -> check(view.text ?: "") })
            }
        }
        // onState is first called on the first edit, so the initial button state is left to the
        // caller.
        inputs.forEach { it.first.addTextChangedListener(watcher) }
    }
}
