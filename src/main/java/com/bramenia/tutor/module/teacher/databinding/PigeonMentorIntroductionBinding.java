/*
 * Binds a scrolling screen whose content is one vertical container that callers fill with
 * introduction line views. inflate always inflates detached, adds the result to parent only when
 * asked, then checks that the container exists before returning. The layout's root must be a
 * NestedScrollView for the cast in inflate to hold.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.teacher.R;

/** Binding for pigeon_mentor_introduction: a scrolling column of introduction lines. */
public final class PigeonMentorIntroductionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout introductionContainer;

    private PigeonMentorIntroductionBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout introductionContainer) {
        this.rootView = rootView;
        this.introductionContainer = introductionContainer;
    }

    @NonNull
    public static PigeonMentorIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent's layout params without
        // attaching it; parent must therefore be non-null whenever attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.pigeon_mentor_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LinearLayout container = root.findViewById(R.id.introductionContainer);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.introductionContainer));
        }
        return new PigeonMentorIntroductionBinding((NestedScrollView) root, container);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
