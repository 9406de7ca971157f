/*
 * Binds the layout of one step of the user-info collection. inflate creates it against a parent
 * without attaching it. The constructor then looks up each control of the step by id once and
 * keeps it in a public field for the code that fills in and handles that step.
 */
package com.elmedor.pigeon.module.usercollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.R;

/** ViewBinding for tutor_user_info_item_view.xml: one step of the user-info collection. */
public final class TutorUserInfoItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView indexView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView errorMsgView;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final TextView takePhotoView;
    @NonNull
    public final TextView selectAlbumView;
    @NonNull
    public final TextView submitBtn;

    /**
     * Private, so instances only come from inflate; each lookup happens once here, so reading a
     * field later costs no search.
     */
    private TutorUserInfoItemViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        closeBtn = rootView.findViewById(R.id.closeBtn);
        titleView = rootView.findViewById(R.id.titleView);
        indexView = rootView.findViewById(R.id.indexView);
        editText = rootView.findViewById(R.id.editText);
        errorMsgView = rootView.findViewById(R.id.errorMsgView);
        optionsContainer = rootView.findViewById(R.id.optionsContainer);
        takePhotoView = rootView.findViewById(R.id.takePhotoView);
        selectAlbumView = rootView.findViewById(R.id.selectAlbumView);
        submitBtn = rootView.findViewById(R.id.submitBtn);
    }

    /**
     * The root returned here is not yet in any parent; the caller has to add it to show the step.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorUserInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attach false, the parent only supplies layout params for the root, and adding the
        // root to it is left to the caller; the cast requires the layout's root to be a
        // LinearLayout.
        return new TutorUserInfoItemViewBinding((LinearLayout) inflater.inflate(R.layout.tutor_user_info_item_view, parent, false));
    }
}
