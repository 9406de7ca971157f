/*
 * Carries the URL to open, empty by default; its companion defines only 3201 for an empty URL and
 * 3202 for a failed browser launch.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class LaunchSystemBrowserBean(val url: String = ""): BaseBean() {

    companion object ErrorCode {
        /**launchSystemBrowser 接口的供程序内部参与部分url 为空时的参数非法错误*/
        const val ERROR_URL_EMPTY = 3201
        /**launchSystemBrowser 接口的供程序内部参与部分:使用系统启动浏览器启动失败*/
        const val ERROR_LAUNCH_FAILED = 3202
    }
}
