/*
 * Attaches the host view, then registers the bottom and title bars in the inherited views list,
 * adding each only if absent. With isStatus true it also wraps the host and subscribes that
 * wrapper to its status view's attach and detach events.
 */
package com.vallenix.tutor.live.helper;

import android.view.View;

import com.vallenix.tutor.live.ui.FloatingViewHost;

import org.jetbrains.annotations.NotNull;

public final class ViewEventListener extends FloatingViewHost {
    @NotNull
    public final View hostView;

    public ViewEventListener(@NotNull View hostView, @NotNull View bottomBar, @NotNull View titleBar, boolean isStatus) {
        this.hostView = hostView;
        attach(hostView);
        if (!views.contains(bottomBar)) {
            views.add(bottomBar);
        }
        if (!views.contains(titleBar)) {
            views.add(titleBar);
        }
        if (!isStatus) {
            return;
        }
        final SystemStatusViewWrapper wrapper = new SystemStatusViewWrapper(hostView);
        wrapper.statusView.addOnAttachStateChangeListener(wrapper);
    }
}
