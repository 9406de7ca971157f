/*
 * Receives calls from page JavaScript, where each call carries one Base64 string that encodes a
 * JSON envelope, and turns them into typed request beans for native handlers. Every exposed method
 * takes the same path. It looks up the handler registered in callbacks for its bean class and
 * decodes the Base64 text to UTF-8 JSON. It then reads the first element of the envelope's
 * "arguments" array as the bean, copies the envelope's "callback" string onto it, and hands bean,
 * bridge, handler and main-thread Handler to JsCallbackPoster.postCallback. The callbacks map and
 * the single lazily built Gson are shared by all methods, so handlers must be put into callbacks
 * before the page calls in. Six methods also call warnDeprecated after dispatch.
 */
package com.elmedor.pigeon.module.webview.jsinterface

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import com.elmedor.pigeon.module.webview.jsinterface.bean.AddAlarmBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.CalendarEventBean
import com.elmedor.android.common.webview.bean.CloseWebViewBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.CoinRankBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.ContentShareBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.EnterLiveBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.HonorShareBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.InAppEventBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.NotifySaleStateChangedBean
import com.elmedor.android.common.webview.bean.OpenWebViewBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.PlaySoundBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.QueryAlarmBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.RewardDialogBean
import com.elmedor.android.common.webview.bean.SetLeftButtonBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetOnCouponDisplayChangeBean
import com.elmedor.android.common.webview.bean.SetRightButtonBean
import com.elmedor.android.common.webview.bean.SetTitleBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.StartTrialBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.TopBarTransitionBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.TrustedCountBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.VisibilityChangeBean

class JsBridge(val browserView: BrowserView) {
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Handlers registered per request bean type
    val callbacks: MutableMap<Class<out BaseBean>, BridgeHandler<*>> = mutableMapOf()

    /**
     * Built on first use by whichever bridge method runs first and then reused. Kotlin's default
     * lazy is synchronized, so two JavaScript calls arriving together still share one Gson
     * instance.
     */
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    /**
     * Shows a toast naming the method only when Config.isDebug() returns true; otherwise it does
     * nothing. Callers invoke it after the handler lookup block, so it fires even when no handler
     * is registered for that method's bean.
     */
    fun warnDeprecated(methodName: String) {
        if (Config.isDebug()) {
            ToastUtils.show("$methodName was deprecated! Use CommonWebView version instead![TEST ONLY]")
        }
    }

    /**
     * Example: if the page Base64-encodes {"arguments":[{...}],"callback":"cb1"}, the first object
     * becomes an AddAlarmBean whose callback string is cb1. Every method below differs from this
     * one only in its bean class, its JavaScript name and the optional warnDeprecated call.
     */
    @JavascriptInterface
    fun addAlarm(jsonBase64: String) {
        // With no AddAlarmBean entry in callbacks, let is skipped and the call is ignored; the
        // payload is not even decoded.
        callbacks[AddAlarmBean::class.java]?.let { handler ->
            val jsonString = try {
                // Base64.decode throws IllegalArgumentException on malformed input. The catch
                // swaps in "{}", so the handler is still reached with a default bean and an empty
                // callback instead of the exception propagating back into JavaScript.
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                // The bytes are read as UTF-8, so the page must Base64-encode UTF-8 text. Text in
                // another encoding arrives garbled but does not fail at this step.
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            // Parses the envelope as a generic JsonObject first, so that "arguments" and
            // "callback" can be read independently of the bean's own fields. For the "{}" fallback
            // this gives an empty object.
            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            // The Kotlin [] operator maps to JsonObject.get, which returns null for an absent
            // member. A payload without "arguments" therefore reaches the next step with args set
            // to null.
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                // Only element 0 is used, and any further arguments are dropped. A null or empty
                // array falls back to an empty JsonObject, which Gson turns into an AddAlarmBean
                // holding only its default field values.
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), AddAlarmBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            // Skipped when the bean is null. An absent "callback" key stores an empty string
            // rather than null, so handlers see "" when the page asked for no callback.
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            // Passes the bridge itself as well, so the poster gets the bean (possibly null), this
            // instance, the matched handler and the main-looper Handler together.
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Keyed by CalendarEventBean, not by a class named after the JavaScript method. A handler
     * registered under any other class leaves this call inert.
     */
    @JavascriptInterface
    fun addCalendarEvent(jsonBase64: String) {
        callbacks[CalendarEventBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                // Same fallback as above: an envelope such as {"callback":"cb2"} with no arguments
                // yields a default CalendarEventBean whose callback string is cb2.
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), CalendarEventBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Deprecated entry point whose bean class, CloseWebViewBean, comes from the common webview
     * bean package rather than this module's bean package.
     */
    @JavascriptInterface
    fun closeWebView(jsonBase64: String) {
        callbacks[CloseWebViewBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), CloseWebViewBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // Runs outside let, so in debug builds the toast appears on every call, whether or not a
        // CloseWebViewBean handler is registered.
        warnDeprecated("closeWebView")
    }

    /**
     * Dispatches an EnterLiveBean. If the handler was registered after the page called, the
     * earlier call is lost, because nothing is queued.
     */
    @JavascriptInterface
    fun enterLive(jsonBase64: String) {
        callbacks[EnterLiveBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), EnterLiveBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Dispatches a NotifySaleStateChangedBean, following the same decode, parse and post order as
     * addAlarm.
     */
    @JavascriptInterface
    fun notifySaleStateChanged(jsonBase64: String) {
        callbacks[NotifySaleStateChangedBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), NotifySaleStateChangedBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Deprecated, and keyed by VisibilityChangeBean; the "on" prefix in the JavaScript name does
     * not appear in the bean class.
     */
    @JavascriptInterface
    fun onVisibilityChange(jsonBase64: String) {
        callbacks[VisibilityChangeBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), VisibilityChangeBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // The debug toast follows dispatch, so the handler has already been given its bean by the
        // time the warning shows.
        warnDeprecated("onVisibilityChange")
    }

    /**
     * Deprecated. Its OpenWebViewBean, like the beans of closeWebView, setLeftButton,
     * setRightButton and setTitle, comes from the common webview bean package.
     */
    @JavascriptInterface
    fun openWebView(jsonBase64: String) {
        callbacks[OpenWebViewBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                // If the first argument is a JSON string or number rather than an object, Gson
                // either throws JsonSyntaxException, which is caught here, or produces whatever
                // that bean type accepts.
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), OpenWebViewBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // Shown only when Config.isDebug() is true, so release callers of openWebView get no sign
        // of deprecation.
        warnDeprecated("openWebView")
    }

    /**
     * Dispatches a PlaySoundBean; an empty or undecodable payload still reaches the handler as a
     * default bean.
     */
    @JavascriptInterface
    fun playSound(jsonBase64: String) {
        callbacks[PlaySoundBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), PlaySoundBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Dispatches a QueryAlarmBean. Any answer to the page has to travel through the callback
     * string copied onto the bean, because this method returns nothing to JavaScript.
     */
    @JavascriptInterface
    fun queryAlarm(jsonBase64: String) {
        callbacks[QueryAlarmBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), QueryAlarmBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name queryTrustedCount maps to TrustedCountBean, so the handler must be
     * registered under that class.
     */
    @JavascriptInterface
    fun queryTrustedCount(jsonBase64: String) {
        callbacks[TrustedCountBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), TrustedCountBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name reportInAppEvent maps to InAppEventBean.
     */
    @JavascriptInterface
    fun reportInAppEvent(jsonBase64: String) {
        callbacks[InAppEventBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), InAppEventBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            // For this and every other bean, a present but empty "callback" value and an absent
            // key both end up as the empty string.
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Deprecated; keyed by SetLeftButtonBean from the common webview bean package.
     */
    @JavascriptInterface
    fun setLeftButton(jsonBase64: String) {
        callbacks[SetLeftButtonBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), SetLeftButtonBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // Debug-only warning, reached after the handler lookup whether or not a SetLeftButtonBean
        // handler was found.
        warnDeprecated("setLeftButton")
    }

    /**
     * Dispatches a SetOnCouponDisplayChangeBean built from the first argument, or a default bean
     * when arguments are absent or empty.
     */
    @JavascriptInterface
    fun setOnCouponDisplayChange(jsonBase64: String) {
        callbacks[SetOnCouponDisplayChangeBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), SetOnCouponDisplayChangeBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Deprecated; keyed by SetRightButtonBean from the common webview bean package.
     */
    @JavascriptInterface
    fun setRightButton(jsonBase64: String) {
        callbacks[SetRightButtonBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), SetRightButtonBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // The toast text names setRightButton, so each deprecated method passes its own JavaScript
        // name here.
        warnDeprecated("setRightButton")
    }

    /**
     * Deprecated; keyed by SetTitleBean from the common webview bean package.
     */
    @JavascriptInterface
    fun setTitle(jsonBase64: String) {
        callbacks[SetTitleBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), SetTitleBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
        // Last of the six deprecated entry points. The remaining methods dispatch without any
        // warning.
        warnDeprecated("setTitle")
    }

    /**
     * JavaScript name setTopBarTransition maps to TopBarTransitionBean.
     */
    @JavascriptInterface
    fun setTopBarTransition(jsonBase64: String) {
        callbacks[TopBarTransitionBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), TopBarTransitionBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name shareCoinRank maps to CoinRankBean.
     */
    @JavascriptInterface
    fun shareCoinRank(jsonBase64: String) {
        callbacks[CoinRankBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), CoinRankBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name showCoinReward maps to RewardDialogBean, so a handler keyed by a differently
     * named reward class would never fire.
     */
    @JavascriptInterface
    fun showCoinReward(jsonBase64: String) {
        callbacks[RewardDialogBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), RewardDialogBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name showHonorShareDialog maps to HonorShareBean.
     */
    @JavascriptInterface
    fun showHonorShareDialog(jsonBase64: String) {
        callbacks[HonorShareBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), HonorShareBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * JavaScript name startShare maps to ContentShareBean.
     */
    @JavascriptInterface
    fun startShare(jsonBase64: String) {
        callbacks[ContentShareBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), ContentShareBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }

    /**
     * Dispatches a StartTrialBean. As with every method here, each call parses its own payload,
     * and only the callbacks map and the Gson instance are shared between calls.
     */
    @JavascriptInterface
    fun startTrial(jsonBase64: String) {
        callbacks[StartTrialBean::class.java]?.let { handler ->
            val jsonString = try {
                val bytes = Base64.decode(jsonBase64, Base64.DEFAULT)
                String(bytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                "{}"
            }

            val parsed = gsonLazy.value.fromJson(jsonString, JsonObject::class.java)
            val args = parsed["arguments"]?.asJsonArray
            val requestBean = try {
                // Only the first array element is read. With {"arguments":[{...},{...}]}, the
                // second object is discarded without any error.
                gsonLazy.value.fromJson(if (args != null && args.size() >= 1) args.get(0) else JsonObject(), StartTrialBean::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }
            requestBean?.setCallbackStr(parsed["callback"]?.asString ?: "")
            JsCallbackPoster.postCallback(requestBean, this, handler, mainHandler)
        }
    }
}
