package com.elmedor.pigeon.module.flutter

import android.os.Bundle
import android.view.View
import com.elmedor.pigeon.flutter.R
import com.elmedor.pigeon.flutter.ViewIds
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * Shows one Flutter page under the app's title bar. FlutterRouteHandler gives it the page's route
 * name, the unique id of its container and the page's parameters ("title" names the bar).
 */
class CommonFlutterFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.tutor_fragment_flutter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val routeName = args?.getString(KEY_ROUTE_NAME)
        @Suppress("UNCHECKED_CAST")
        val params = args?.getSerializable(KEY_PAGE_PARAMS) as? Map<String, Any>
        view.findViewById<TitleNavigation>(ViewIds.titleBar).setTitle(params?.get("title") as? String)
        // After a re-creation the fragment manager has restored the page already.
        if (savedInstanceState == null) {
            val page = FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url(routeName)
                .urlParams(params)
                .uniqueId(args?.getString(KEY_UNIQUE_ID))
                .build()
            childFragmentManager.beginTransaction()
                .replace(ViewIds.flutter_container, page)
                .commitNow()
        }
    }

    companion object {
        const val KEY_ROUTE_NAME = "CommonFlutterFragment.routeName"
        const val KEY_UNIQUE_ID = "CommonFlutterFragment.uniqueId"
        const val KEY_PAGE_PARAMS = "CommonFlutterFragment.pageParams"
    }
}
