/*
 * Carries a calendar event through a runtime permission flow for a browser fragment. proceed asks
 * the fragment to request the calendar permissions, and grant adds the stored event once access is
 * given. The fragment is held weakly, so both calls return without effect once it has been
 * collected.
 */
package com.elmedor.pigeon.module.webview.fragment;

import permissions.dispatcher.GrantableRequest;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.pigeon.infra.calendar.CalendarEvent;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class CalendarPermissionRequest implements GrantableRequest {
    @NotNull
    public final CalendarEvent calendarAction;
    @NotNull
    public final WeakReference<WebInterfaceBrowserFragment> fragmentRef;

    public CalendarPermissionRequest(@NotNull WebInterfaceBrowserFragment fragment,
            @NotNull CalendarEvent calendarEvent) {
        this.calendarAction = calendarEvent;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    // Adds the calendar event in the fragment's lifecycle scope.
    @Override
    public void grant() {
        WebInterfaceBrowserFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.addCalendarEvents(calendarAction);
    }

    @Override
    public void proceed() {
        Fragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The result comes back through the fragment's permission result callback with request
        // code 2.
        fragment.requestPermissions(CalendarPermissions.calendarPermissions, 2);
    }

    /**
     * On denial the event is not added and no other action is taken.
     */
    @Override
    public void cancel() {
    }
}
