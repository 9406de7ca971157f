/*
 * Holds the Genie screen's string and string-array resource ids as constants, copied from R.string
 * and R.array of this package. The marquee and welcome hints are arrays. The other entries are
 * single format or text strings.
 */
package com.elmedor.pigeon.module.genie;


/**
 * Strings of the Genie screen.
 */
public final class GenieStringIds {
    public static final int pigeon_genie_bottom_marquee_hints = R.array.pigeon_genie_bottom_marquee_hints;
    public static final int pigeon_genie_downloading_format = R.string.pigeon_genie_downloading_format;
    public static final int pigeon_genie_loading_format = R.string.pigeon_genie_loading_format;
    public static final int pigeon_genie_next_story_default_hint = R.string.pigeon_genie_next_story_default_hint;
    public static final int pigeon_genie_title = R.string.pigeon_genie_title;
    public static final int pigeon_genie_welcome_hints = R.array.pigeon_genie_welcome_hints;

    private GenieStringIds() {
    }
}
