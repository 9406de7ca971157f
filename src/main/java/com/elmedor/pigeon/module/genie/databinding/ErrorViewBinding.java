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

    public ErrorViewBinding(ConstraintLayout constraintLayout, ImageView imageView,
                             TextView textView, TextView textView2, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.errorText = textView;
        this.retryButton = textView2;
    }

    /**
     * Looks up the icon, message and retry views under view, in that order. The first one not
     * found ends the lookup with a NullPointerException. The icon must be present even though only
     * errorText and retryButton are exposed.
     */
    public static ErrorViewBinding bind(View view) {
        // i2 always holds the ID being looked up, so the exception names exactly the missing view.
        int i2 = GenieViewIds.errorIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = GenieViewIds.errorTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                i2 = GenieViewIds.retryBtn;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView2 != null) {
                    // Assumes view itself is the ConstraintLayout root. Any other root type throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ErrorViewBinding((ConstraintLayout) view, imageView, textView, textView2, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
