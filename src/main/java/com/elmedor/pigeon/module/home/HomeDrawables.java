package com.elmedor.pigeon.module.home;

/**
 * The home tab's drawables, by name, for the views that set them by table.
 */
public final class HomeDrawables {
    public static final int tutor_my_avatar_default = R.drawable.tutor_my_avatar_default;

    private HomeDrawables() {
    }
}
