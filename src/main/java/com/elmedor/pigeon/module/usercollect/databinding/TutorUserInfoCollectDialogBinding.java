/*
 * Binds the user-info collection dialog's layout. inflate creates the layout with no parent and
 * hands its FrameLayout root to the constructor, which looks up the mask, the content sheet and
 * its container by id once.
 */
package com.elmedor.pigeon.module.usercollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.R;

/** ViewBinding for tutor_user_info_collect_dialog.xml: the dim mask and the sheet (content) whose container holds one step. */
public final class TutorUserInfoCollectDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View mask;
    @NonNull
    public final View content;
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Private, so instances only come from inflate; each view is looked up once here, so later
     * field reads do no lookup.
     */
    private TutorUserInfoCollectDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.mask = rootView.findViewById(R.id.mask);
        this.content = rootView.findViewById(R.id.content);
        this.contentContainer = rootView.findViewById(R.id.contentContainer);
    }

    /**
     * The root returned here is the one inflate created; the caller adds it to the dialog.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorUserInfoCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied until the caller adds
        // it somewhere; the cast requires the layout's root to be a FrameLayout.
        return new TutorUserInfoCollectDialogBinding((FrameLayout) inflater.inflate(R.layout.tutor_user_info_collect_dialog, null, false));
    }
}
