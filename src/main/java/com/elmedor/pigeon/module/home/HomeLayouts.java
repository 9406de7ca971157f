package com.elmedor.pigeon.module.home;

/**
 * The home tab's layouts, by name, for the views that inflate them by table.
 */
public final class HomeLayouts {
    public static final int tutor_view_home_invite_buy_entry = R.layout.tutor_view_home_invite_buy_entry;
    public static final int tutor_view_home_class_space_avatar_item = R.layout.tutor_view_home_class_space_avatar_item;
    public static final int tutor_view_home_live_zone_upcoming = R.layout.tutor_view_home_live_zone_upcoming;
    public static final int tutor_view_home_live_zone_jam = R.layout.tutor_view_home_live_zone_jam;

    private HomeLayouts() {
    }
}
