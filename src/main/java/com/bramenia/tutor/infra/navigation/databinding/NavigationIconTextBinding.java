/*
 * Holds the views of an icon-and-label navigation item: an outer pressable layout, an inner
 * pressable container, an image and a text view. The constructor stores them as passed, with no
 * lookup or null check, and getRoot returns the outer layout rather than the container.
 */
package com.bramenia.tutor.infra.navigation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableFrameLayout;

public final class NavigationIconTextBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final PressableFrameLayout pressableContainer;
    public final PressableFrameLayout pressableFrameLayout;

    public NavigationIconTextBinding(@NonNull PressableFrameLayout pressableFrameLayout, @NonNull PressableFrameLayout pressableContainer, @NonNull ImageView icon, @NonNull TextView label) {
        this.pressableFrameLayout = pressableFrameLayout;
        this.pressableContainer = pressableContainer;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.pressableFrameLayout;
    }
}
