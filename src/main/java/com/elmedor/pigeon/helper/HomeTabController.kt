package com.elmedor.pigeon.helper

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.bramenia.tutor.infra.market.ActionClickListener
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.pigeon.R
import com.elmedor.pigeon.activity.HomeActivity
import com.elmedor.pigeon.databinding.TutorActivityHomeBinding

/**
 * The home screen's tab bar: shows the page of the selected tab (each page is kept once created)
 * and tells the pages which tab is current with the "home_tab_changed" broadcast.
 */
class HomeTabController(@JvmField val host: HomeActivity) {
    @JvmField
    val fragmentManager: FragmentManager = host.supportFragmentManager

    val binding: TutorActivityHomeBinding by lazy {
        TutorActivityHomeBinding.bind(host.findViewById(R.id.tutor_home_root))
    }

    var currentTab: HomeTab = HomeTab.UNKNOWN
        private set

    fun setupTabs() {
        val clickListener = ActionClickListener(this, 1)
        binding.tabLessons.setOnClickListener(clickListener)
        binding.tabMyCourses.setOnClickListener(clickListener)
        binding.tabGenie.setOnClickListener(clickListener)
        binding.tabUserCenter.setOnClickListener(clickListener)
        switchTab(if (currentTab == HomeTab.UNKNOWN) HomeTab.HOME else currentTab, false)
    }

    /** Shows the tab's page; a tab without a page, or my courses while logged out, is not selected. */
    fun switchTab(tab: HomeTab?, byClick: Boolean) {
        if (tab == null || tab !in HomeTabs.tabs) {
            return
        }
        if (tab == HomeTab.MY_COURSE && !Mediator.userService().isLoggedIn()) {
            return
        }
        val pageClass = HomeTabs.pageClass(tab) ?: return
        if (host.isFinishing || fragmentManager.isStateSaved) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        for (other in HomeTabs.tabs) {
            if (other != tab) {
                fragmentManager.findFragmentByTag(HomeTabs.tabKey(other))?.let { transaction.hide(it) }
            }
        }
        val page = fragmentManager.findFragmentByTag(HomeTabs.tabKey(tab))
        if (page == null) {
            val fragment = fragmentManager.fragmentFactory.instantiate(host.classLoader, pageClass.name)
            transaction.add(R.id.tutor_home_container, fragment, HomeTabs.tabKey(tab))
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
        val changed = currentTab != tab
        currentTab = tab
        for (each in HomeTab.values()) {
            host.findViewById<com.elmedor.pigeon.activity.ui.HomeTabView>(HomeTabs.tabViewId(each))?.active = each == tab
        }
        if (changed) {
            announceTab(tab)
        }
    }

    /** Tells the pages which tab is current (`home_tab_changed`). */
    private fun announceTab(tab: HomeTab) {
        val intent = Intent("home_tab_changed")
        intent.putExtra("tabName", tab.value)
        BroadcastHelper.sendBroadcast(intent)
    }

    /**
     * After login or logout: my courses needs an account, so a logged-out user goes back home;
     * any other tab's page is told again that it is current, as a tab switch tells it, so that it
     * shows the user's content.
     */
    fun refreshTabs() {
        if (!leaveMyCourseIfLoggedOut()) {
            announceTab(currentTab)
        }
    }

    fun onAppConfigUpdated() {
        leaveMyCourseIfLoggedOut()
    }

    /** My courses needs an account, so a logged-out user goes back home; true when it went. */
    private fun leaveMyCourseIfLoggedOut(): Boolean {
        if (currentTab == HomeTab.MY_COURSE && !Mediator.userService().isLoggedIn()) {
            switchTab(HomeTab.HOME, false)
            return true
        }
        return false
    }
}
