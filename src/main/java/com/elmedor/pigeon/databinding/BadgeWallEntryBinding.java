/*
 * Holds the entry's root FrameLayout, a ViewStub for the badge list and a text view for the empty
 * hint, all passed in by the caller. The stub is held as given, and nothing here inflates it or
 * toggles the hint; getRoot returns the root FrameLayout.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of tutor_badge_wall_entry (the me tab's badge wall entry), bound by hand in its binder. */
public final class BadgeWallEntryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ViewStub badgeListContainerStub;
    @NonNull public final TextView emptyHintView;

    public BadgeWallEntryBinding(@NonNull FrameLayout rootView, @NonNull ViewStub badgeListContainerStub, @NonNull TextView emptyHintView) {
        this.rootView = rootView;
        this.badgeListContainerStub = badgeListContainerStub;
        this.emptyHintView = emptyHintView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
