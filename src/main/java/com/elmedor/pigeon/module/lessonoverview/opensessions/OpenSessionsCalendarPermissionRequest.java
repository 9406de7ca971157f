/*
 * Carries a pending calendar-permission request for the open sessions fragment. It holds the
 * fragment through a weak reference, so the request does not keep a collected fragment alive.
 * proceed asks for the calendar permissions, grant adds the stored event with a
 * CalendarPopupResultCallback, and cancel reports the denial to the fragment. Each step does
 * nothing once the fragment has been collected.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.calendar.CalendarEvent;
import com.elmedor.pigeon.infra.calendar.CalendarHelper;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.GrantableRequest;

/**
 * 开放课堂列表日历权限请求回调类
 *
 */
public final class OpenSessionsCalendarPermissionRequest implements GrantableRequest {
  @NotNull
  public final CalendarEvent event;
  @NotNull
  public final WeakReference<OpenSessionsFragment> fragmentRef;

  @Override
  public void grant() {
    // The fragment may have been collected while the permission prompt was showing; in that case
    // the event is dropped.
    OpenSessionsFragment fragment = this.fragmentRef.get();
    if(fragment == null){
      return;
    }
    CalendarHelper.addEvent(fragment, event, new CalendarPopupResultCallback(fragment));
  }

  @Override
  public void cancel() {
    OpenSessionsFragment fragment = this.fragmentRef.get();
    if (fragment != null) {
      fragment.onCalendarPermissionDenied();
    }
  }

  @Override
  public void proceed() {
    Fragment fragment = this.fragmentRef.get();
    if(fragment == null){
      return;
    }
    // Uses request code 0; Android delivers the outcome to the fragment's
    // onRequestPermissionsResult with that code.
    fragment.requestPermissions(OpenSessionsPermissions.PERMISSIONS,0);
  }

  public OpenSessionsCalendarPermissionRequest(@NotNull OpenSessionsFragment fragment, @NotNull CalendarEvent event) {
    super();
    this.event = event;
    this.fragmentRef = new WeakReference<>(fragment);
  }
}
