package bridge

import android.webkit.JavascriptInterface
import sdk.init.PrefsBaseStrategy

/**
 * The page's "NativeStore": string values kept by the app across pay page visits.
 */
class NativeStoreBridge : PrefsBaseStrategy() {

    override fun getPrefsName(): String = "native_store"

    override fun isCachingAllowed(): Boolean = false

    @JavascriptInterface
    fun setItem(key: String, value: String?) = putStringPref(key, value)

    @JavascriptInterface
    fun getItem(key: String): String? = preferences.getString(key, null)

    @JavascriptInterface
    fun removeItem(key: String) = preferences.edit().remove(key).apply()
}
