/*
 * Wraps an agenda item layout whose root is a LinearLayout. bind finds the title, fail icon, tip
 * container and red point inside that root and returns a binding over them. If any of them is
 * absent, it throws with the missing view's resource name.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.lessonhome.LessonHomeViewIds;

public final class AgendaItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView failIcon;
    @NonNull
    public final View redPoint;
    @NonNull
    public final TextView title;

    public AgendaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView failIcon, @NonNull FrameLayout tipContainer, @NonNull View redPoint) {
        this.rootView = rootView;
        this.failIcon = failIcon;
        this.redPoint = redPoint;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in order: title, fail icon, tip container, red point. The first null
     * stops the chain and falls through to the throw below.
     */
    @NonNull
    public static AgendaItemBinding bind(@NonNull View rootView) {
        int id = LessonHomeViewIds.agendaItemTitleView;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = LessonHomeViewIds.episodeFailView;
            ImageView failIcon = ViewBindings.findChildViewById(rootView, id);
            if (failIcon != null) {
                id = LessonHomeViewIds.episodeItemTipContainer;
                FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
                if (tipContainer != null) {
                    id = LessonHomeViewIds.episodeRedPointView;
                    View redPoint = ViewBindings.findChildViewById(rootView, id);
                    if (redPoint != null) {
                        // The cast requires rootView to be a LinearLayout; any other view type
                        // throws ClassCastException here.
                        return new AgendaItemBinding((LinearLayout) rootView, title, failIcon, tipContainer, redPoint);
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
