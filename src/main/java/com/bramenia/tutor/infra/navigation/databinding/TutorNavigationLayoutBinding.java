/*
 * Groups the views of a navigation bar: a root view, an inner view, a bold title, and two nested
 * bindings for the back button and the icon-and-label item. Nothing is looked up; the constructor
 * stores what it receives, and getRoot returns root.
 */
package com.bramenia.tutor.infra.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.text.FakeBoldTextView;

public final class TutorNavigationLayoutBinding implements ViewBinding {
    public final View root;
    public final NavigationBackBinding navigationBack;
    public final View innerView;
    public final NavigationIconTextBinding navigationIconText;
    public final FakeBoldTextView title;

    public TutorNavigationLayoutBinding(View root, NavigationBackBinding navigationBack, View innerView, NavigationIconTextBinding navigationIconText, FakeBoldTextView title) {
        this.root = root;
        this.navigationBack = navigationBack;
        this.innerView = innerView;
        this.navigationIconText = navigationIconText;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
