/*
 * Acts as the FlutterBoost delegate. Requests from Flutter for native pages go to the app's URI
 * router or to a web view. Flutter pages open in a FlutterReusingActivity that hosts
 * CommonFlutterFragment. pushFlutterRoute packs the route name, unique id and arguments into a
 * Bundle and takes request_code from the arguments. It starts the activity from
 * FlutterPageLauncher.currentFragment when that is set, and clears it afterwards. Otherwise it
 * starts from FlutterBoost's current activity.
 */
package com.elmedor.pigeon.module.flutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.bramenia.tutor.infra.activity.R
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import java.io.Serializable

class FlutterRouteHandler : FlutterBoostDelegate {
    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        val url: String?
        val activity: FlutterReusingActivity?
        if ("nativeUrl" == options.pageName()) {
            // A missing or non-String url argument ends the call without routing.
            val urlArgument: Any? = options.arguments()["url"]
            if (urlArgument is String) {
                url = urlArgument
            } else {
                url = null
            }
            if (url == null) {
                return
            }
            // URLs the registry can route go straight to it; any other URL is wrapped as web view
            // arguments and routed to the web view URI.
            if (UriRouterRegistry.isRoutable(Uri.parse(url))) {
                val topActivity: Activity? = FlutterBoost.instance().currentActivity()
                // Routing needs a FlutterReusingActivity on top; with any other top activity the
                // request is dropped.
                if (topActivity is FlutterReusingActivity) {
                    activity = topActivity
                } else {
                    activity = null
                }
                if (activity != null) {
                    UriRouterRegistry.route(activity, RouteBuilder.fromUrl(url), null)
                }
            } else {
                val bundle: Bundle? = Mediator.webViewSpec().createArguments(url, false)
                val topActivity: Activity? = FlutterBoost.instance().currentActivity()
                if (topActivity is FlutterReusingActivity) {
                    activity = topActivity
                } else {
                    activity = null
                }
                if (activity != null) {
                    UriRouterRegistry.route(activity, WebViewUris.BASE_URI, bundle)
                }
            }
        }
    }

    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
        val routeName: String? = options.pageName()
        val map: Map<String, Any>? = options.arguments()
        val uniqueId: String? = options.uniqueId()
        val bundle: Bundle = Bundle()
        bundle.putString("CommonFlutterFragment.routeName", routeName)
        bundle.putString("CommonFlutterFragment.uniqueId", uniqueId)
        if (map != null) {
            // The argument map must itself be Serializable, or this cast throws; the HashMap built
            // by pushPage meets this.
            bundle.putSerializable("CommonFlutterFragment.pageParams", map as Serializable)
        }
        var inRequest: Int = 0
        // A missing or non-Int request_code leaves 0; for example, request_code=7 makes the start
        // below startActivityForResult(intent, 7).
        if (map != null && map.get("request_code") as? Int != null) {
            inRequest = map.get("request_code") as? Int ?: inRequest
        }
        val container: Fragment? = FlutterPageLauncher.currentFragment
        if (container != null) {
            // requireActivity throws if the stored fragment is no longer attached to an activity.
            val outRequest: SingleFragmentActivityHelper.Builder = SingleFragmentActivityHelper.createBuilder(container.requireActivity(), FlutterReusingActivity::class.java)
            outRequest.setFragment(CommonFlutterFragment::class.java, bundle)
            val intent: Intent = outRequest.build()
            if (inRequest != 0) {
                // Starting from the fragment sends the result back to that fragment.
                container.startActivityForResult(intent, inRequest)
            } else {
                container.startActivity(intent)
            }
            val activity: Activity? = container.activity
            if (activity != null) {
                activity.overridePendingTransition(R.anim.tutor_activity_push_in, R.anim.tutor_activity_push_dismiss)
            }
            // Cleared so that a later push without a fragment does not launch from a stale one.
            FlutterPageLauncher.currentFragment = null
            return
        }
        // Fallback when no fragment was recorded; with no current activity, nothing opens.
        val topActivity: Activity? = FlutterBoost.instance().currentActivity()
        if (topActivity != null) {
            val outRequest: SingleFragmentActivityHelper.Builder = SingleFragmentActivityHelper.createBuilder(topActivity, FlutterReusingActivity::class.java)
            outRequest.setFragment(CommonFlutterFragment::class.java, bundle)
            val intent: Intent = outRequest.build()
            if (inRequest != 0) {
                topActivity.startActivityForResult(intent, inRequest)
            } else {
                topActivity.startActivity(intent)
            }
            topActivity.overridePendingTransition(R.anim.tutor_activity_push_in, R.anim.tutor_activity_push_dismiss)
        }
    }

    override fun popRoute(options: FlutterBoostRouteOptions): Boolean {
        // Pop requests are not handled here and always report false.
        return false
    }
}
