/*
 * Binds a back-navigation view: a PressableFrameLayout root holding an image child and a text
 * child. bind casts the given view to the root type, finds each child by id, and builds the
 * binding only when both exist; getRoot then returns that root.
 */
package com.bramenia.tutor.infra.navigation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.infra.navigation.ViewIds;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;

public final class NavigationBackBinding implements ViewBinding {
    public final PressableFrameLayout root;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView backText;

    public NavigationBackBinding(@NonNull PressableFrameLayout root, @NonNull PressableFrameLayout pressableFrameLayout2, @NonNull ImageView backImage, @NonNull TextView backText) {
        this.root = root;
        this.backImage = backImage;
        this.backText = backText;
    }

    @NonNull
    public static NavigationBackBinding bind(@NonNull View view) {
        PressableFrameLayout pressableFrameLayout = (PressableFrameLayout) view;
        // i keeps the id most recently searched, so the exception below names whichever child was
        // missing.
        int i = ViewIds.backImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.backText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new NavigationBackBinding(pressableFrameLayout, pressableFrameLayout, imageView, textView);
            }
        }
        // Reached when either lookup returns null; for example, if the image is found but the text
        // is absent, i is left at backText and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
