/*
 * Gathers the layout resource ids of the Genie screen as constants, so other classes can name them
 * through one holder. HistorySentenceItemView, for example, inflates its sentence row through
 * pigeon_genie_highlight_sentence_item. Each field copies an id from R.layout of this same
 * package, since R is used here without an import.
 */
package com.elmedor.pigeon.module.genie;


/**
 * Layouts of the Genie screen.
 */
public final class GenieLayoutIds {
    public static final int pigeon_genie_first_enter_view = R.layout.pigeon_genie_first_enter_view;
    public static final int pigeon_genie_highlight_sentence_item = R.layout.pigeon_genie_highlight_sentence_item;
    public static final int pigeon_genie_load_state_view = R.layout.pigeon_genie_load_state_view;
    public static final int pigeon_genie_marquee_view = R.layout.pigeon_genie_marquee_view;
    public static final int pigeon_genie_next_btn = R.layout.pigeon_genie_next_btn;
    public static final int pigeon_genie_share_sentence_item = R.layout.pigeon_genie_share_sentence_item;
    public static final int pigeon_genie_share_story_view = R.layout.pigeon_genie_share_story_view;
    public static final int pigeon_genie_story_load_state = R.layout.pigeon_genie_story_load_state;
    public static final int pigeon_genie_welcome_item = R.layout.pigeon_genie_welcome_item;

    /**
     * The private constructor stops the holder from being instantiated, so only its static fields
     * are read.
     */
    private GenieLayoutIds() {
    }
}
