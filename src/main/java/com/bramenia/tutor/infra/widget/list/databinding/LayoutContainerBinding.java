/*
 * Wraps a LinearLayout container as a ViewBinding and also keeps an optional content layout as
 * Object; getRoot delegates to getContainer, which returns the container.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutContainerBinding implements ViewBinding {
    public final int layoutVariant;
    @NonNull
    public final LinearLayout container;
    public final Object content;

    public LayoutContainerBinding(
            @NonNull LinearLayout container, @NonNull ImageView imageView,
            @Nullable LinearLayout content, @Nullable TextView actionView) {
        // The only constructor fixes layoutVariant at 0, so both switches below always take case
        // 0, and both of their branches return the same container anyway.
        this.layoutVariant = 0;
        this.container = container;
        // content may be null because its parameter is @Nullable, and since it is typed Object it
        // must be cast back to LinearLayout before use.
        this.content = content;
    }

    @NonNull
    public LinearLayout getContainer() {
        switch (layoutVariant) {
            case 0:
                return container;
            default:
                return container;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }
}
