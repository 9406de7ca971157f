/*
 * Binds an entrance layout: bind finds the single required image view inside the given view and
 * wraps both in a holder whose root is that view cast to a ConstraintLayout, throwing with the
 * resource name if the image is absent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveEntranceBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView entranceImageView;

    public LiveEntranceBinding(ConstraintLayout rootView, ImageView entranceImageView) {
        this.rootView = rootView;
        this.entranceImageView = entranceImageView;
    }

    public static LiveEntranceBinding bind(View view) {
        // Searches with findViewById on the view itself, which can also match the root's own id,
        // unlike the child search through ViewBindings used elsewhere here.
        ImageView entranceImageView = view.findViewById(com.vallenix.tutor.live.ViewIds.entranceImageView);
        if (entranceImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.vallenix.tutor.live.ViewIds.entranceImageView));
        }
        return new LiveEntranceBinding((ConstraintLayout) view, entranceImageView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
