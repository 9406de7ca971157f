/*
 * Keyboard, clipboard and context lookups, which ExtensionUtils forwards to. The keyboard calls
 * fetch the input method service from the given context. The lifecycle lookup builds on the
 * activity lookup, which unwraps the context chain.
 */
@file:JvmName("KeyboardExtensions")

package com.elmedor.android.common.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner

fun hideSoftInput(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(context: Context, view: View) = hideSoftInput(context, view)

fun showKeyboard(context: Context, view: View) {
    // The keyboard is shown for the focused view, so focus is taken before asking.
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Puts plain text on the clipboard; false when there is no clipboard. */
fun copyToClipboard(context: Context, text: String?): Boolean {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
    // A null text is put as an empty string, so the clip is still replaced.
    cm.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    return true
}

fun getActivity(context: Context?): Activity? {
    var c = context
    // Unwraps one layer at a time; a context that is not a wrapper, or null, ends the walk with
    // null.
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

/**
 * An activity that is not a LifecycleOwner also gives null.
 */
fun getLifecycleOwner(context: Context?): LifecycleOwner? = getActivity(context) as? LifecycleOwner
