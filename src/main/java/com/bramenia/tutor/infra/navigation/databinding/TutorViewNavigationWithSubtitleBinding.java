/*
 * Holds a navigation-with-subtitle layout's root view and its nested back-button binding. The
 * constructor accepts three more views but stores only these two, and getRoot returns root.
 */
package com.bramenia.tutor.infra.navigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.text.FakeBoldTextView;

public final class TutorViewNavigationWithSubtitleBinding implements ViewBinding {
    public final View root;
    public final NavigationBackBinding navigationBack;

    public TutorViewNavigationWithSubtitleBinding(View root, NavigationBackBinding navigationBack, View view2, TextView textView, FakeBoldTextView fakeBoldTextView) {
        this.root = root;
        this.navigationBack = navigationBack;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
