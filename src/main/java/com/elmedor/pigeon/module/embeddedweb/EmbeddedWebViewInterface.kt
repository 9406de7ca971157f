/*
 * Receives calls from page JavaScript and hands a typed bean to a native callback. Each call
 * carries a Base64 string that decodes to UTF-8 JSON of the form {arguments: [bean], callback:
 * name}. Native code first registers one BeanCallback per bean class through set. Every JavaScript
 * entry point then looks up the callback for its own class and returns without decoding anything
 * when none is registered. Otherwise it builds the bean from the first element of arguments,
 * copies the callback name into callbackStr, and posts a BridgeCallbackTask to the main looper, so
 * the callback runs later on the main thread rather than inside the JavaScript call.
 */
package com.elmedor.pigeon.module.embeddedweb

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.elmedor.android.common.data.UnProguard
import com.elmedor.android.common.helper.JsonHelper

class EmbeddedWebViewInterface : UnProguard {

    private val uiThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Keyed by the exact bean class. A second set for the same class replaces the first callback,
     * and a lookup does not match subclasses or superclasses of a registered key.
     */
    private val bridgeMap: MutableMap<Class<out JsBridgeBean>, BeanCallback<*>> = LinkedHashMap()

    /**
     * 解析 Base64 参数为 [Bean] 并直接回调
     */
    private inline fun <reified Bean: JsBridgeBean> parseWith(
        b64Json: String,
        callback: (Bean?)->Unit,
    ) {
        // Malformed Base64 makes decode throw IllegalArgumentException, which leaves this method.
        // Unlike the entry points below, this helper invokes callback synchronously on the calling
        // thread instead of posting it.
        val jsonObject = JsonHelper.fromJson(
            String(Base64.decode(b64Json, Base64.DEFAULT), Charsets.UTF_8),
            JsonObject::class.java
        )

        // 解析 arguments 部分为 Bean
        val argumentsJsonArray = jsonObject["arguments"]?.asJsonArray
        // Only the first element of arguments becomes the bean and any further elements are
        // ignored: {"arguments":[{"url":"a"},{"url":"b"}]} yields the bean for {"url":"a"}. A
        // missing or empty array falls back to an empty JsonObject, so a bean is still built. An
        // arguments value that is present but not an array makes asJsonArray throw.
        val bean = (if(argumentsJsonArray != null && argumentsJsonArray.size() >= 1){
            argumentsJsonArray[0]
        }else{
            JsonObject()
        }).let {jsonObj ->
            JsonHelper.fromJsonElement(jsonObj, Bean::class.java)?.apply {
                // For example, {"callback":"cb_7"} gives callbackStr "cb_7", and a payload without
                // the key gives "" rather than null. If fromJsonElement returns null, this block
                // is skipped and callback receives null.
                callbackStr = jsonObject["callback"]?.asString ?: ""
            }
        }

        // 回调
        callback.invoke(bean)
    }

    // region set | get Callback

    /**
     * 获取回调方法
     */
    fun get(clazz: Class<JsBridgeBean>): BeanCallback<*>? = bridgeMap[clazz]

    /**
     * 设置回调接口, Base64 will be parsed as [JsonObject], and get its `arguments`
     * property to parse as [JsBridgeBean] instance, and add callback
     * property to [JsBridgeBean]`.callbackStr`!
     *
     * @param clazz type of JsBridgeBean
     * @param callback callback of JsBridgeBean in main thread
     */
    fun set(clazz: Class<out JsBridgeBean>, callback: BeanCallback<*>) {
        // A call arriving before its class is registered is dropped without decoding, so callbacks
        // must be set before the page invokes the matching method.
        bridgeMap[clazz] = callback
    }

    // endregion set | get Callback

    /**
     * 按 [Bean] 类型查找已注册的回调, 解析参数后切换到主线程回调
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified Bean: JsBridgeBean> callAccordingToBean(b64Param: String) {

        // This lookup runs before any decoding, so an unregistered class costs no parsing and
        // produces no callback. set does not tie the callback's type argument to clazz, so this
        // unchecked cast relies on the caller of set pairing them.
        val callback = bridgeMap[Bean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            // Follows the same first-element rule as parseWith: an arguments value of [], or no
            // arguments key at all, gives an empty JsonObject.
            val arguments = if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) {
                argumentsJsonArray[0]
            } else {
                JsonObject()
            }

            // 预处理 bean
            val bean = JsonHelper.fromJsonElement(arguments, Bean::class.java)?.apply {
                // When fromJsonElement returns null, this block is skipped and BridgeCallbackTask
                // still delivers null to the callback on the main thread.
                callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    // region functions from JS call

    /**
     * 关闭 WebView 的功能实现
     */
    @JavascriptInterface
    fun closeWebViewDialog(b64Param: String) {

        // The key is CloseWebViewDialogBean. This body repeats callAccordingToBean step for step
        // with the class written out, so a change to the payload format has to be made in every
        // entry point below as well.
        val callback = bridgeMap[CloseWebViewDialogBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            // Parses the first argument, or an empty object when arguments is missing or empty. A
            // null bean is still posted.
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                CloseWebViewDialogBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 在新的 WebView 中打开其他页面的功能实现
     */
    @JavascriptInterface
    fun openWebView(b64Param: String) {

        // openWebView is routed by NavigationBean rather than by a bean named after the method, so
        // its callback must be registered with set(NavigationBean::class.java, ...).
        val callback = bridgeMap[NavigationBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            // For example, {"arguments":[{"title":"T","url":"u"}],"callback":"c"} yields a
            // NavigationBean with title T and url u, and callbackStr c.
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                NavigationBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 在 WebView 弹窗中打开页面的功能实现
     */
    @JavascriptInterface
    fun openWebViewDialog(b64Param: String) {

        // The key is OpenWebViewDialogBean, whose only field is url.
        val callback = bridgeMap[OpenWebViewDialogBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                OpenWebViewDialogBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 查询 TrustedCount 的功能实现
     */
    @JavascriptInterface
    fun queryTrustedCount(b64Param: String) {

        // The key is TrustedCountBean.
        val callback = bridgeMap[TrustedCountBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                TrustedCountBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 唤起登录的功能实现
     */
    @JavascriptInterface
    fun login(b64Param: String) {

        // The key is LoginBean.
        val callback = bridgeMap[LoginBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                LoginBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 更新 WebView 高度的功能实现
     */
    @JavascriptInterface
    fun setHeightRatio(b64Param: String) {

        // The key is HeightRatioBean, so the first argument supplies heightRatio; for example,
        // [{"heightRatio":0.5}] gives 0.5.
        val callback = bridgeMap[HeightRatioBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                HeightRatioBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 设置页面位置变化的功能实现
     */
    @JavascriptInterface
    fun setOnPositionChange(b64Param: String) {

        // The key is PositionChangeBean. Each invocation decodes and posts its own task, so
        // repeated calls produce one callback each.
        val callback = bridgeMap[PositionChangeBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                PositionChangeBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 设置页面可见性变化的功能实现
     */
    @JavascriptInterface
    fun setOnVisibilityChange(b64Param: String) {

        // The key is VisibilityChangeBean.
        val callback = bridgeMap[VisibilityChangeBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                VisibilityChangeBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }

    /**
     * 调用 Toast 显示文本信息的功能实现
     */
    @JavascriptInterface
    fun toast(b64Param: String) {

        // The key is ToastBean, whose message field comes from the first argument.
        val callback = bridgeMap[ToastBean::class.java] as BeanCallback<JsBridgeBean>?
        callback?.also { cb ->

            // 解析 Base64
            val obj = JsonHelper.fromJson(
                String(Base64.decode(b64Param, Base64.DEFAULT), Charsets.UTF_8),
                JsonObject::class.java
            )
            // 解析 对象内容 {arguments: [Bean], callback: xxx_xxx}
            val argumentsJsonArray = obj["arguments"]?.asJsonArray
            val bean = JsonHelper.fromJsonElement(
                if (argumentsJsonArray != null && argumentsJsonArray.size() >= 1) argumentsJsonArray[0] else JsonObject(),
                ToastBean::class.java
            )?.apply {
                this.callbackStr = obj["callback"]?.asString ?: ""
            }

            // 切换到主线程回调
            uiThreadHandler.post(BridgeCallbackTask(cb, bean))
        }
    }
    // endregion functions from JS call
}
