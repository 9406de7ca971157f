package com.elmedor.pigeon.module.embeddedweb

/**
 * 桥接调用的回调任务, 切换到 UI 线程进行调用使用
 *
 * @constructor
 *
 * @param callback JS 调用原生的回调
 * @param bean 和原生交互之前解析的数据, 解析失败时为 null
 */
class BridgeCallbackTask(private val callback: BeanCallback<JsBridgeBean>?, private val bean: JsBridgeBean?) : Runnable {

    /**
     * Runs on the thread whose looper received the post, the main thread for
     * EmbeddedWebViewInterface.
     */
    override fun run() {
        // A null callback is a no-op, but a null bean is still delivered.
        callback?.onBean(bean)
    }
}
