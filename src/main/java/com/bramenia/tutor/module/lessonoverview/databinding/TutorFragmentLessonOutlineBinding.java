/*
 * Gives field access to the outline page's title bar, its load-state view and a FrameLayout
 * container. bind finds the three views by id beneath the root in a fixed order and throws on the
 * first missing one, naming its resource. Nothing after a failed lookup is searched. The public
 * constructor skips these checks and stores whatever its caller passes.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;

/** Binding of the outline page's views that the code reads. */
public final class TutorFragmentLessonOutlineBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleNavigation titleBar;
    @NonNull
    public final ListStateView loadStateView;
    @NonNull
    public final FrameLayout fragmentContainerView;

    public TutorFragmentLessonOutlineBinding(@NonNull View rootView, @NonNull TitleNavigation titleBar, @NonNull ListStateView loadStateView, @NonNull FrameLayout fragmentContainerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.loadStateView = loadStateView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks up each view under [rootView] by id; a missing one throws, naming its id. */
    @NonNull
    public static TutorFragmentLessonOutlineBinding bind(@NonNull View rootView) {
        // The initial 0 is never read; every lookup sets id first, so the throw at any step
        // reports the id of that step.
        int id = 0;
        id = R.id.titleBar;
        TitleNavigation titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loadStateView;
        ListStateView loadStateView = ViewBindings.findChildViewById(rootView, id);
        if (loadStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The lookup order decides which name is reported when several views are absent. With both
        // loadStateView and fragmentContainerView missing, only loadStateView is named, because
        // the method stops there.
        id = R.id.fragmentContainerView;
        FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TutorFragmentLessonOutlineBinding(rootView, titleBar, loadStateView, fragmentContainerView);
    }
}
