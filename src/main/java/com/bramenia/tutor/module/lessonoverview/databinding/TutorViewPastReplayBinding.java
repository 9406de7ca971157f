/*
 * Attaches the past-replay entrance layout to a caller's container and exposes its single
 * ImageView. inflate adds the layout into the parent and binds on that parent, which becomes the
 * root. bind throws, naming R.id.pastReplayEntranceIcon, when no descendant of the root carries
 * that id.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;

/** Binding for tutor_view_past_replay. */
public final class TutorViewPastReplayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView pastReplayEntranceIcon;

    private TutorViewPastReplayBinding(@NonNull View rootView, @NonNull ImageView pastReplayEntranceIcon) {
        this.rootView = rootView;
        this.pastReplayEntranceIcon = pastReplayEntranceIcon;
    }

    /** Inflates tutor_view_past_replay into [parent], which becomes the root. */
    @NonNull
    public static TutorViewPastReplayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater's return value is dropped; with parent as root, it is parent itself, the
        // same view passed to bind next.
        inflater.inflate(R.layout.tutor_view_past_replay, parent);
        return bind(parent);
    }

    @NonNull
    public static TutorViewPastReplayBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.pastReplayEntranceIcon;
        ImageView pastReplayEntranceIcon = ViewBindings.findChildViewById(rootView, id);
        // missing never returns; the return only closes the branch for the compiler.
        if (pastReplayEntranceIcon == null) return missing(rootView, id);
        return new TutorViewPastReplayBinding((View) rootView, pastReplayEntranceIcon);
    }

    private static TutorViewPastReplayBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
