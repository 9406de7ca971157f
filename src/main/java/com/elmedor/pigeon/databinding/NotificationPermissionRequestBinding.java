/*
 * Holds the notification permission dialog's root ConstraintLayout, a bottom button text, an icon
 * and a tips text, all passed in by the caller with no lookups or checks. The root is private and
 * reachable only through getRoot, while the three children are public fields.
 */
package com.elmedor.pigeon.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding for dialog_notification_permission_request. */
public final class NotificationPermissionRequestBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomButton;

    @NonNull
    public final ImageView notificationIconView;

    @NonNull
    public final TextView notificationTipsView;

    public NotificationPermissionRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomButton,
            @NonNull ImageView notificationIconView, @NonNull TextView notificationTipsView) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.notificationIconView = notificationIconView;
        this.notificationTipsView = notificationTipsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
