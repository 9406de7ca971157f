/*
 * Binds a dialog's FrameLayout root and five children. The constructor is private, so instances
 * come only from inflate or bind. inflate builds the layout detached from any parent. bind finds
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.elmedor.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.R;

/** Binding for pigeon_bc_fresh_user_dialog. */
public final class PigeonBcFreshUserDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View overlayView;

    @NonNull
    public final LinearLayout scheduleListView;

    @NonNull
    public final TextView titleView;

    private PigeonBcFreshUserDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card,
            @NonNull ImageView closeIcon, @NonNull View overlayView, @NonNull LinearLayout scheduleListView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.card = card;
        this.closeIcon = closeIcon;
        this.overlayView = overlayView;
        this.scheduleListView = scheduleListView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PigeonBcFreshUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root has nothing to build layout params from, so its
        // layout_ attributes are dropped and whoever attaches it must supply its own.
        return bind(inflater.inflate(R.layout.pigeon_bc_fresh_user_dialog, null, false));
    }

    @NonNull
    public static PigeonBcFreshUserDialogBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. Lookups run in the order card, closeIcon,
        // overlayView, scheduleListView, titleView, and a failed one falls through to the throw
        // with its id still set. For example, if card and closeIcon are found but overlayView is
        // not, the message names overlayView.
        int id = R.id.card;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself.
        LinearLayout card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = R.id.overlayView;
                View overlayView = ViewBindings.findChildViewById(rootView, id);
                if (overlayView != null) {
                    id = R.id.scheduleListView;
                    LinearLayout scheduleListView = ViewBindings.findChildViewById(rootView, id);
                    if (scheduleListView != null) {
                        id = R.id.titleView;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The cast to FrameLayout is reached only after all five children were
                            // found. A root of another type throws ClassCastException at that
                            // point.
                            return new PigeonBcFreshUserDialogBinding((FrameLayout) rootView, card, closeIcon,
                                    overlayView, scheduleListView, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
