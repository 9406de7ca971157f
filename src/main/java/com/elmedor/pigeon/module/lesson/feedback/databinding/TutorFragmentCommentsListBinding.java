/*
 * Holds the comment list fragment's root view, its RefreshLayout and its RecyclerView. bind looks
 * both children up by the ids in FeedbackViewIds and throws if either is absent.
 */
package com.elmedor.pigeon.module.lesson.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds;

/** Binding for tutor_fragment_comments_list. */
public final class TutorFragmentCommentsListBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public TutorFragmentCommentsListBinding(@NonNull View rootView, @NonNull RefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TutorFragmentCommentsListBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the missing view.
        // For example, if refreshLayout is found but recyclerView is not, the message names the
        // recyclerView id.
        int id = FeedbackViewIds.refreshLayout;
        RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        // The recycler view is looked up only after the refresh layout is found.
        if (refreshLayout != null) {
            id = FeedbackViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new TutorFragmentCommentsListBinding(rootView, refreshLayout, recyclerView);
            }
        }
        // Reached when either lookup returns null, so a partly filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
