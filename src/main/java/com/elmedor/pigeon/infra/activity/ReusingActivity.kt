package com.elmedor.pigeon.infra.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment

/**
 * Hosts the one fragment that its intent names (built by [SingleFragmentActivityHelper]): the
 * fragment class, its tag and its arguments. Back presses go to the fragment first.
 */
open class ReusingActivity : BaseActivity() {

    /**
     * A reusable activity keeps its own content when a new intent reaches it; otherwise a new
     * intent that names a fragment replaces the hosted one.
     */
    open fun isReusable(): Boolean = false

    val hostedFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            showFragment(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!isReusable()) {
            setIntent(intent)
            showFragment(intent)
        }
    }

    private fun showFragment(intent: Intent?): Boolean {
        val params = intent?.getBundleExtra(START_PARAM) ?: return false
        val name = params.getString(FRAGMENT_NAME) ?: return false
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = params.getBundle(FRAGMENT_ARGUMENTS)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, params.getString(FRAGMENT_TAG))
            .commitNow()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = hostedFragment
        if (fragment is BaseFragment && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        // The extras that SingleFragmentActivityHelper.Builder writes.
        private const val START_PARAM = "SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM"
        private const val FRAGMENT_NAME = "fragment_name"
        private const val FRAGMENT_TAG = "fragment_tag"
        private const val FRAGMENT_ARGUMENTS = "fragment_argu"
    }
}
