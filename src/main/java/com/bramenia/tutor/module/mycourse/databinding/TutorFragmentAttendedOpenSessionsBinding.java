/*
 * Binds a page's title navigation and its RecyclerView. bind uses View.findViewById, which, unlike
 * the ViewBindings lookups in the lessonoverview bindings, also matches the root itself. It checks
 * the title first, then the list.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

/** Binding for tutor_fragment_attended_open_sessions: the title bar over the list of attended open sessions. */
public final class TutorFragmentAttendedOpenSessionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleNavigation titleNavigation;
    @NonNull
    public final RecyclerView recyclerView;

    private TutorFragmentAttendedOpenSessionsBinding(@NonNull View rootView, @NonNull TitleNavigation titleNavigation, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleNavigation = titleNavigation;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TutorFragmentAttendedOpenSessionsBinding bind(@NonNull View rootView) {
        // id is left at whichever lookup failed before control falls through to the throw. If
        // titleNavigation is null, the message names R.id.titleNavigation and the list is not
        // searched. If only recyclerView is null, id was already reassigned, so the message names
        // R.id.recyclerView.
        int id = R.id.titleNavigation;
        TitleNavigation titleNavigation = rootView.findViewById(id);
        if (titleNavigation != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                return new TutorFragmentAttendedOpenSessionsBinding(rootView, titleNavigation, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
