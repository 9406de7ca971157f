package com.elmedor.pigeon.module.home;

/**
 * The live zone's jam card plurals.
 */
public final class JamStringIds {
    public static final int tutor_home_live_zone_jam_duration = R.plurals.tutor_home_live_zone_jam_duration;

    private JamStringIds() {
    }
}
