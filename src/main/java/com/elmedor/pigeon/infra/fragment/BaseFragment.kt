package com.elmedor.pigeon.infra.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper

/**
 * Base of the app's fragments: inflates [getLayoutId], takes back presses first and starts other
 * fragments in a [ReusingActivity]. While it exists it receives the app's local broadcasts whose
 * actions [getBroadcastActions] names.
 */
open class BaseFragment : Fragment(), ActivityStarter {

    private var broadcastHelper: BroadcastHelper? = null

    /** The layout inflated as the fragment's view; 0 inflates none. */
    open fun getLayoutId(): Int = 0

    /** The page name that routes and event logs name this screen by. */
    open fun getPageName(): String? = javaClass.simpleName

    /** The activity while attached, else null. */
    fun getAttachedActivity(): Activity? = activity

    /** The local broadcast actions to receive in [onBroadcastReceived]; null for none. */
    open fun getBroadcastActions(): Array<String>? = null

    open fun onBroadcastReceived(context: Context, intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actions = getBroadcastActions()
        if (!actions.isNullOrEmpty()) {
            broadcastHelper = BroadcastHelper(requireContext()).apply {
                register(object : BroadcastHelper.OnReceiveListener() {
                    override fun onReceive(context: Context, intent: Intent) = onBroadcastReceived(context, intent)
                }, *actions)
            }
        }
    }

    override fun onDestroy() {
        broadcastHelper?.unregister()
        broadcastHelper = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    /** Returns true when the fragment handled the back press; the host then does nothing. */
    open fun onBackPressed(): Boolean = false

    /** Closes the page: finishes the host activity. */
    open fun finish() {
        activity?.finish()
    }

    @JvmOverloads
    fun startFragment(fragmentClass: Class<out Fragment>, args: Bundle? = null) {
        startActivity(buildIntent(ReusingActivity::class.java, fragmentClass, args))
    }

    /** Starts [fragmentClass] in a [ReusingActivity]; its result comes back to this fragment. */
    fun startFragmentForResult(fragmentClass: Class<out Fragment>, args: Bundle?, requestCode: Int) {
        startFragmentForResult(ReusingActivity::class.java, fragmentClass, args, requestCode)
    }

    /** Starts [fragmentClass] in [activityClass]; its result comes back to this fragment. */
    fun startFragmentForResult(
        activityClass: Class<out ReusingActivity>,
        fragmentClass: Class<out Fragment>,
        args: Bundle?,
        requestCode: Int
    ) {
        startActivityForResult(buildIntent(activityClass, fragmentClass, args), requestCode)
    }

    /**
     * Starts [fragmentClass] as a modal page: its arguments carry "launchedByModal" = true.
     */
    fun startModalFragmentForResult(fragmentClass: Class<out Fragment>, args: Bundle?, requestCode: Int) {
        val modalArgs = args ?: Bundle()
        modalArgs.putBoolean("launchedByModal", true)
        startFragmentForResult(fragmentClass, modalArgs, requestCode)
    }

    private fun buildIntent(activityClass: Class<out ReusingActivity>, fragmentClass: Class<out Fragment>, args: Bundle?) =
        SingleFragmentActivityHelper.createBuilder(requireContext(), activityClass)
            .setFragment(fragmentClass, args)
            .build()

    private var loadingDialog: android.app.Dialog? = null

    /** Shows the page's loading dialog, with [message] under the spinner when given. */
    open fun showLoading(message: String?) {
        hideLoading()
        loadingDialog = com.elmedor.android.common.dialog.DialogUtil.showLoadingDialog(activity, message, false)
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** Shows the loading dialog and returns it (null without an activity). */
    open fun showLoadingDialog(cancelable: Boolean): android.app.Dialog? {
        hideLoading()
        loadingDialog = com.elmedor.android.common.dialog.DialogUtil.showLoadingDialog(activity, null, cancelable)
        return loadingDialog
    }
}
