/*
 * Gathers the class space module's layout resource ids from the app's R class into static int
 * fields, so other code can name them through this class. It holds only these constants.
 */
package com.elmedor.pigeon.module.classspace;

/** Layout resource ids of the class space module. */
public final class LayoutIds {
    public static final int pigeon_class_space_daily_msg_content = com.elmedor.pigeon.R.layout.pigeon_class_space_daily_msg_content;

    public static final int pigeon_class_space_episode_detail_content = com.elmedor.pigeon.R.layout.pigeon_class_space_episode_detail_content;
    public static final int pigeon_class_space_mentor_info_content = com.elmedor.pigeon.R.layout.pigeon_class_space_mentor_info_content;
    public static final int pigeon_class_space_badge_content = com.elmedor.pigeon.R.layout.pigeon_class_space_badge_content;
    public static final int pigeon_class_space_converted_content = com.elmedor.pigeon.R.layout.pigeon_class_space_converted_content;
    public static final int pigeon_class_space_image_content = com.elmedor.pigeon.R.layout.pigeon_class_space_image_content;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private LayoutIds() {
    }
}
