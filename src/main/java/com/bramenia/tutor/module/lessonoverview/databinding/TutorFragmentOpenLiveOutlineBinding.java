/*
 * Wraps a page whose one looked-up view is a RecyclerView. bind searches the root's descendants
 * for R.id.recyclerView and throws, naming that id, when none is found. Because the root itself is
 * not matched, a root that is itself the list with that id fails here.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;

/** Binding of the outline page's views that the code reads. */
public final class TutorFragmentOpenLiveOutlineBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public TutorFragmentOpenLiveOutlineBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks up each view under [rootView] by id; a missing one throws, naming its id. */
    @NonNull
    public static TutorFragmentOpenLiveOutlineBinding bind(@NonNull View rootView) {
        // id starts at 0 but is set before use; it is kept so the message reads the id of the
        // lookup that just failed.
        int id = 0;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TutorFragmentOpenLiveOutlineBinding(rootView, recyclerView);
    }
}
