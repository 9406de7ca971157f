/*
 * Wraps the outline page so its title text and list are reached by field. bind looks up each id
 * under the given root in order and throws at the first one not found, naming that id's resource.
 * The public constructor takes views as given, without these checks.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;

/** Binding of the outline page's views that the code reads. */
public final class TutorFragmentCommonOutlineBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView outlineTitleView;
    @NonNull
    public final RecyclerView recyclerView;

    public TutorFragmentCommonOutlineBinding(@NonNull View rootView, @NonNull TextView outlineTitleView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.outlineTitleView = outlineTitleView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks up each view under [rootView] by id; a missing one throws, naming its id. */
    @NonNull
    public static TutorFragmentCommonOutlineBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the message names exactly the view that failed.
        // For example, if outlineTitleView is absent, the message names R.id.outlineTitleView and
        // recyclerView is never searched.
        int id = 0;
        id = R.id.outlineTitleView;
        // findChildViewById walks the root's children and their subtrees but not the root itself,
        // and it returns null when the root is not a ViewGroup.
        TextView outlineTitleView = ViewBindings.findChildViewById(rootView, id);
        if (outlineTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TutorFragmentCommonOutlineBinding(rootView, outlineTitleView, recyclerView);
    }
}
