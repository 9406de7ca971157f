/*
 * Opens Flutter pages through FlutterBoost, and defers the request while ready is false. openPage
 * either pushes at once or shows a loading dialog and stores a PendingPageAction in callback.
 * Invoking that action later runs pushPage and then dismisses the dialog. pushPage records the
 * calling fragment in the shared currentFragment, adds the request code and title to the
 * arguments, and hands the route to the plugin delegate's pushFlutterRoute.
 */
package com.elmedor.pigeon.module.flutter

import android.annotation.SuppressLint
import android.app.Dialog
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.elmedor.pigeon.infra.fragment.BaseFragment

@SuppressLint("StaticFieldLeak") object FlutterPageLauncher {
    /**
     * Holds only the latest deferred open, so a second openPage before it runs replaces the first.
     */
    var callback: Function0<Unit>? = null
    var currentFragment: BaseFragment? = null
    var pageListener: FlutterPageListener? = null
    @Volatile
    var ready: Boolean = false

    class PendingPageAction(
        private val fragment: BaseFragment,
        private val route: String,
        private val title: String?,
        private val params: MutableMap<String, Any>?,
        private val requestCode: Int,
        private val dialog: Dialog?
    ) : Function0<Unit> {
        override fun invoke() {
            pushPage(fragment, route, title, params, requestCode)
            dialog?.dismiss()
        }
    }

    /**
     * 打开新页面，页面加载过程中loading
     */
    fun openPage(
        fragment: BaseFragment?,
        route: String,
        title: String?,
        params: MutableMap<String, Any>?,
        requestCode: Int
    ) {
        if (ready) {
            pushPage(fragment, route, title, params, requestCode)
        } else {
            // PendingPageAction 持有 BaseFragment 的强引用，导致 FlutterPageLauncher 单例
            // 间接持有 Fragment，Fragment 销毁后可能内存泄露。
            val dialog = fragment!!.showLoadingDialog(true)
            dialog?.setOnDismissListener(ForestCompatDialogOnDismissListenerEntry)
            callback = PendingPageAction(fragment, route, title, params, requestCode, dialog)
        }
    }

    fun pushPage(
        fragment: BaseFragment?,
        route: String,
        title: String?,
        params: MutableMap<String, Any>?,
        requestCode: Int
    ) {
        // Set before pushing so the delegate can launch from this fragment instead of the top
        // activity.
        currentFragment = fragment
        // A map passed by the caller is changed in place and gains these keys; a new HashMap is
        // used only when params is null.
        val params = params ?: hashMapOf()
        // Zero means no result is expected; for example, 5 stores request_code=5, and the launch
        // then uses startActivityForResult.
        if (requestCode != 0) {
            params["request_code"] = requestCode
        }
        title?.let {
            params["title"] = it
        }
        val boost = FlutterBoost.instance()
        val options: FlutterBoostRouteOptions = FlutterBoostRouteOptions.Builder()
            .pageName(route)
            .arguments(params)
            .build()
        // 交由路由代理打开 Flutter 页面
        boost.getPlugin().getDelegate().pushFlutterRoute(options)
    }
}
