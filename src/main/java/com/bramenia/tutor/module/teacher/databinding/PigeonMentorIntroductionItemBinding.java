/*
 * Binds one introduction line: a root view holding a text view. inflate inflates detached against
 * parent, attaches only when attachToParent is true, and throws with the missing id's resource
 * name if the text view is absent, so a returned binding always has both views non-null.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.teacher.R;

/** Binding for pigeon_mentor_introduction_item: one line of the introduction. */
public final class PigeonMentorIntroductionItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView introductionView;

    private PigeonMentorIntroductionItemBinding(@NonNull View rootView, @NonNull TextView introductionView) {
        this.rootView = rootView;
        this.introductionView = introductionView;
    }

    @NonNull
    public static PigeonMentorIntroductionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params; with
        // attachToParent true, parent has to be non-null for addView.
        View root = inflater.inflate(R.layout.pigeon_mentor_introduction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById also matches the root itself, so the root could be the text view.
        TextView introductionView = root.findViewById(R.id.introductionView);
        if (introductionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.introductionView));
        }
        return new PigeonMentorIntroductionItemBinding(root, introductionView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
