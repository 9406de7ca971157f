package com.elmedor.pigeon.infra.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.activity.helper.SavedStateClassLoaderFixer
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper

/**
 * Base of the app's activities: shows [getLayoutId] when it is set and starts fragments inside a
 * [ReusingActivity].
 */
open class BaseActivity : AppCompatActivity(), ActivityStarter {

    /** The content layout; 0 sets none. */
    open fun getLayoutId(): Int = 0

    /** The page name that routes and event logs name this screen by. */
    open fun getPageName(): String? = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        SavedStateClassLoaderFixer.fixSavedStateClassLoader(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    /**
     * Starts [fragmentClass] with [extras] as its arguments inside [activityClass]; the result
     * comes back to this activity with [requestCode].
     */
    fun startFragmentForResult(
        activityClass: Class<out ReusingActivity>,
        fragmentClass: Class<out Fragment>,
        extras: Bundle?,
        requestCode: Int
    ) {
        val intent = SingleFragmentActivityHelper.createBuilder(this, activityClass)
            .setFragment(fragmentClass, extras)
            .build()
        startActivityForResult(intent, requestCode)
    }
}
