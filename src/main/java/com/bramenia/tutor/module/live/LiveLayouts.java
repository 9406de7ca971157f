package com.bramenia.tutor.module.live;

/** The live module's layout resources, by name. */
public final class LiveLayouts {
    public static final int tutor_episode_comment = R.layout.tutor_episode_comment;
    public static final int tutor_episode_comment_star_item = R.layout.tutor_episode_comment_star_item;
    public static final int tutor_episode_comment_tag = R.layout.tutor_episode_comment_tag;

    private LiveLayouts() {
    }
}
