/*
 * Binds an error layout rooted at a ConstraintLayout and exposes its message text and retry view.
 * The static bind method is the entry point: it finds each required child by ID inside the given
 * view and builds the binding, or throws if any child is absent.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.genie.GenieViewIds;

public final class ErrorViewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView errorText;

    public final TextView retryButton;

    public ErrorViewBinding(ConstraintLayout root, ImageView imageView,
                             TextView errorText, TextView retryButton, ConstraintLayout constraintLayout2) {
        this.root = root;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }

    /**
     * Lookups run in a fixed order (icon, then message text, then retry), and the first null stops
     * the chain. The view itself must be a ConstraintLayout, or the casts throw
     * ClassCastException.
     */
    public static ErrorViewBinding bind(View view) {
        // id always holds the ID being looked up, so the exception names exactly the missing view.
        int id = GenieViewIds.errorIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = GenieViewIds.errorTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = GenieViewIds.retryBtn;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ErrorViewBinding((ConstraintLayout) view, imageView, textView, textView2, constraintLayout);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the icon exists but the
        // message text is missing, id holds errorTextView here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
