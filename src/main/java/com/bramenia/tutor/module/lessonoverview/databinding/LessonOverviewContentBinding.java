/*
 * Holds the views of a content area rooted in a RelativeLayout: a bottom bar, an EmbeddedWebView,
 * a ListView, a ListStateView and a nav bar container. All six references are final, so they are
 * set once in the constructor and never reassigned.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.embeddedweb.EmbeddedWebView;
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonNavBarContainer;
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBar;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewContentBinding implements ViewBinding {
    public final LessonOverviewBottomBar bottomBar;
    public final LessonNavBarContainer navBarContainer;

    public final RelativeLayout rootView;
    public final ListView listView;
    public final ListStateView stateView;
    public final EmbeddedWebView webView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field order: webView comes before listView, and navBarContainer
     * comes last. Positional callers must follow this signature, not the field list.
     */
    public LessonOverviewContentBinding(RelativeLayout rootView, LessonOverviewBottomBar bottomBar, EmbeddedWebView webView, ListView listView, ListStateView stateView, LessonNavBarContainer navBarContainer) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.webView = webView;
        this.listView = listView;
        this.stateView = stateView;
        this.navBarContainer = navBarContainer;
    }
}
