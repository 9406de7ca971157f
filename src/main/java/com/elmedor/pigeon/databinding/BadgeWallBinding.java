/*
 * Holds three views the caller passes in already found: the wall's root FrameLayout, the
 * RecyclerView listing badges and a track background view. The constructor does no lookups or
 * checks, and getRoot hands back that same FrameLayout.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of tutor_badge_wall (the badge list of the wall), bound by hand in its binder. */
public final class BadgeWallBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final RecyclerView badgeListView;
    @NonNull public final View trackBgView;

    public BadgeWallBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView badgeListView, @NonNull View trackBgView) {
        this.rootView = rootView;
        this.badgeListView = badgeListView;
        this.trackBgView = trackBgView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
