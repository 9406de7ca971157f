package com.elmedor.android.common.extension

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

/** The keyboard, clipboard, context and memory helpers under one name, for Kotlin and Java callers alike. */
object ExtensionUtils {

    @JvmStatic
    fun hideSoftInput(context: Context, view: View) = com.elmedor.android.common.extension.hideSoftInput(context, view)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = com.elmedor.android.common.extension.hideSoftInput(context, view)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) = com.elmedor.android.common.extension.showKeyboard(context, view)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?): Boolean =
        com.elmedor.android.common.extension.copyToClipboard(context, text)

    @JvmStatic
    fun getActivity(context: Context?): Activity? = com.elmedor.android.common.extension.getActivity(context)

    @JvmStatic
    fun getLifecycleOwner(context: Context?): LifecycleOwner? =
        com.elmedor.android.common.extension.getLifecycleOwner(context)

    /**
     * (kind, details) when memory runs low: "system" when the system reports low memory, "heap" when
     * this process uses more than 90% of its heap limit; null otherwise.
     */
    @JvmStatic
    fun getLowMemoryInfo(context: Context?): Pair<String, String>? {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (am != null) {
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            if (info.lowMemory) {
                return "system" to "avail=${info.availMem} threshold=${info.threshold} total=${info.totalMem}"
            }
        }
        val rt = Runtime.getRuntime()
        val used = rt.totalMemory() - rt.freeMemory()
        if (used > rt.maxMemory() / 10 * 9) {
            return "heap" to "used=$used max=${rt.maxMemory()}"
        }
        return null
    }

    @JvmStatic
    fun checkLowMemory(context: Context?): Pair<String, String>? = getLowMemoryInfo(context)

    /** The commit control is enabled (full colour) only while it has text to commit. */
    @JvmStatic
    fun changeBgColorWithCommitText(context: Context, view: TextView) {
        fun update() {
            val hasText = !view.text?.toString()?.trim().isNullOrEmpty()
            view.isEnabled = hasText
            view.alpha = if (hasText) 1f else 0.5f
        }
        update()
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
    }
}
