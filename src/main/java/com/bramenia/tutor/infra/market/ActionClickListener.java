/*
 * Handles clicks for two kinds of target through one View.OnClickListener, with caseId choosing
 * the path on every click. Case 0 passes a market dialog's action click on to that dialog's
 * listener. Any other caseId handles home bottom-tab taps on a HomeTabController. The genie tab is
 * logged, flagged in preferences, and then routed or sent to login. The my-courses tab sends
 * logged-out users to login. Every other tap is matched to a HomeTab by view id, and then either
 * tells the active page it was reselected or logs the tap and switches tabs.
 */
package com.bramenia.tutor.infra.market;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.infra.app.HomeTab;
import com.elmedor.android.mediator.infra.app.HomeUris;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.activity.ui.HomeTabView;
import com.elmedor.pigeon.helper.HomeTabController;
import com.elmedor.pigeon.helper.HomeTabs;
import com.elmedor.pigeon.helper.MeTabHelper;
import com.elmedor.pigeon.infra.common.HomeTabPage;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.module.base.user.helper.UserManager;

import java.util.NoSuchElementException;

/**
 * One click listener type serves two targets, selected by caseId. With 0, target must be a
 * MarketDialog; with any other value it must be a HomeTabController. A mismatched target throws
 * ClassCastException at click time.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 picks the dialog path and every other value picks the tab path; it is fixed at
     * construction and read on each click.
     */
    public final int caseId;
    /**
     * Kept as Object and cast on each click, so nothing checks the type until the first tap.
     */
    public final Object target;

    public ActionClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // The listener is final on the dialog, so a dialog built without one drops every
                // action click here.
                MarketDialog dialog = (MarketDialog) this.target;
                if (dialog.listener == null) {
                    return;
                }
                dialog.listener.onActionClick(dialog);
                return;
            default:
                final HomeTabController tabHelper = (HomeTabController) this.target;
                int id = view.getId();
                HomeTabPage page = null;
                // The genie tab is checked before any login test, so its log line and preference
                // flag are written even for logged-out users.
                if (id == R.id.tutor_tab_genie) {
                    FrogTracker.create().log("/click/Homepage/OdaiTab");
                    Uri uri = RouteBuilder.toUri("pigeon/genie");
                    PrefStore.getInstance().putBoolean("user_clicked_home_genie_tab", true);
                    tabHelper.host.onGenieTabClicked();
                    if (Mediator.userService().isLoggedIn()) {
                        // The same genie uri goes to the router when logged in and to the login
                        // call when not.
                        UriRouterRegistry.route(tabHelper.host, uri, null);
                        return;
                    } else {
                        UserManager.startLogin(tabHelper.host, null, uri);
                        return;
                    }
                } else if (!Mediator.userService().isLoggedIn() && view.getId() == R.id.tutor_tab_my_courses) {
                    UserManager.startLogin(tabHelper.host, null, HomeUris.buildHomeUriWithDefaults(HomeTab.MY_COURSE, 0, 0, 6));
                    return;
                } else {
                    // Find the tab whose view was clicked
                    HomeTab tab = null;
                    // This is a linear scan with the first match winning, so if two tabs report
                    // the same view id, the later one is never reached.
                    for (HomeTab candidate : HomeTabs.tabs) {
                        if (HomeTabs.tabViewId(candidate) == view.getId()) {
                            tab = candidate;
                            break;
                        }
                    }
                    if (tab == null) {
                        // This is thrown when the listener sits on a view whose id no HomeTabs
                        // entry maps to.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    HomeTabView tabView = null;
                    // Only a HomeTabView can report itself active; any other view always goes
                    // straight to the switch path.
                    if (view instanceof HomeTabView) {
                        tabView = (HomeTabView) view;
                    }
                    // Clicking the already active tab notifies its page instead of switching
                    if (tabView != null && tabView.getActive()) {
                        // The tag is the decimal string of the tab key, so a page added under any
                        // other tag makes a reselect do nothing.
                        Fragment fragment = tabHelper.fragmentManager.findFragmentByTag(String.valueOf(HomeTabs.tabKey(tab)));
                        if (fragment instanceof HomeTabPage) {
                            page = (HomeTabPage) fragment;
                        }
                        if (page != null) {
                            page.onTabReselected();
                            return;
                        }
                        // A reselect never switches tabs, whether or not a page was found.
                        return;
                    }
                    int viewId = view.getId();
                    // Lessons, my-courses and user-center each log their own event, and
                    // user-center also sets the Me-tab clicked flag; any other tab logs nothing
                    // before switching.
                    if (viewId != R.id.tutor_tab_lessons) {
                        if (viewId != R.id.tutor_tab_my_courses) {
                            if (viewId == R.id.tutor_tab_user_center) {
                                FrogTracker.create().log("/click/Homepage/MeClick");
                                MeTabHelper.setClicked(true);
                            }
                        } else {
                            FrogTracker.create().log("/click/Homepage/MyCourseClick");
                        }
                    } else {
                        FrogTracker.create().log("/click/Homepage/HomeIconClick");
                    }
                    tabHelper.switchTab(tab, true);
                    return;
                }
        }
    }
}
