package com.elmedor.pigeon.infra.permission;

/** String ids of the permission dialogs (the app's resource numbers). */
public final class PermissionStrings {
    public static final int tutor_camera_permission_usage = 2131822174;
    public static final int tutor_cancel = 2131822176;
    public static final int tutor_ok = 2131822551;
    public static final int tutor_permission_rationale = 2131822667;
}
