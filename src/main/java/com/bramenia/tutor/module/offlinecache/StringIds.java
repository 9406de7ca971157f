/*
 * Collects the integer ids of the strings shown by the offline cache screens as public static
 * final int fields of one final, uninstantiable holder, so code in this package can refer to
 * StringIds fields. Each field takes its value from the R.string field of the same name when the
 * class initializes. The class holds no mutable state and needs no call order.
 */
package com.bramenia.tutor.module.offlinecache;

/**
 * Strings of the offline cache screens. The app's own table of their numbers is not in the tree, so
 * these read R.
 */
public final class StringIds {
    /**
     * Each field copies the value of the R.string field with exactly the same name, odd spellings
     * such as avaliable and chagne included. Renaming a field here does not change which resource
     * it reads, and a new entry must name an existing R.string field to compile.
     */
    public static final int tutor_cancel = R.string.tutor_cancel;
    public static final int tutor_continue_download = R.string.tutor_continue_download;
    public static final int tutor_course_type = R.string.tutor_course_type;
    public static final int tutor_delete = R.string.tutor_delete;
    public static final int tutor_delete_with_count = R.string.tutor_delete_with_count;
    public static final int tutor_deleting = R.string.tutor_deleting;
    public static final int tutor_offline_replay = R.string.tutor_offline_replay;
    public static final int tutor_deselect_all = R.string.tutor_deselect_all;
    public static final int tutor_disk_not_avaliable = R.string.tutor_disk_not_avaliable;
    public static final int tutor_download_ing = R.string.tutor_download_ing;
    public static final int tutor_download_pause_all = R.string.tutor_download_pause_all;
    public static final int tutor_downloaded_x_lessons = R.string.tutor_downloaded_x_lessons;
    public static final int tutor_external_card_not_detected_chagne_location = R.string.tutor_external_card_not_detected_chagne_location;
    public static final int tutor_manage = R.string.tutor_manage;
    public static final int tutor_no_downloading_lessons = R.string.tutor_no_downloading_lessons;
    public static final int tutor_no_offline_data_for_this_lesson = R.string.tutor_no_offline_data_for_this_lesson;
    public static final int tutor_no_offline_replays = R.string.tutor_no_offline_replays;
    public static final int tutor_offline_cache_download_finish = R.string.tutor_offline_cache_download_finish;
    public static final int tutor_offline_cache_storage_full = R.string.tutor_offline_cache_storage_full;
    public static final int tutor_offline_cache_upgrade_failed = R.string.tutor_offline_cache_upgrade_failed;
    public static final int tutor_offline_cache_use_mobile_network = R.string.tutor_offline_cache_use_mobile_network;
    public static final int tutor_offline_space_status = R.string.tutor_offline_space_status;
    public static final int tutor_select_all = R.string.tutor_select_all;
    /**
     * This block holds the full subject names, thirteen of them in alphabetical order. Every one
     * except tutor_subject_olympic_math has a shorthand partner in the block that starts at
     * tutor_subject_shorthand_biology.
     */
    public static final int tutor_subject_biology = R.string.tutor_subject_biology;
    public static final int tutor_subject_chemistry = R.string.tutor_subject_chemistry;
    public static final int tutor_subject_english = R.string.tutor_subject_english;
    public static final int tutor_subject_geography = R.string.tutor_subject_geography;
    public static final int tutor_subject_history = R.string.tutor_subject_history;
    public static final int tutor_subject_language = R.string.tutor_subject_language;
    public static final int tutor_subject_lecture = R.string.tutor_subject_lecture;
    public static final int tutor_subject_liberal_arts = R.string.tutor_subject_liberal_arts;
    public static final int tutor_subject_math = R.string.tutor_subject_math;
    public static final int tutor_subject_morality = R.string.tutor_subject_morality;
    /**
     * This is the only full subject name with no shorthand field in this class. Code that maps a
     * subject to its short form cannot look one up here for this subject.
     */
    public static final int tutor_subject_olympic_math = R.string.tutor_subject_olympic_math;
    public static final int tutor_subject_physics = R.string.tutor_subject_physics;
    public static final int tutor_subject_politics = R.string.tutor_subject_politics;
    /**
     * This block holds the shorthand subject names, twelve of them, in the same alphabetical order
     * as the full names. Because olympic math is skipped, position alone does not pair a shorthand
     * field with its full name after the math entries.
     */
    public static final int tutor_subject_shorthand_biology = R.string.tutor_subject_shorthand_biology;
    public static final int tutor_subject_shorthand_chemistry = R.string.tutor_subject_shorthand_chemistry;
    public static final int tutor_subject_shorthand_english = R.string.tutor_subject_shorthand_english;
    public static final int tutor_subject_shorthand_geography = R.string.tutor_subject_shorthand_geography;
    public static final int tutor_subject_shorthand_history = R.string.tutor_subject_shorthand_history;
    public static final int tutor_subject_shorthand_language = R.string.tutor_subject_shorthand_language;
    public static final int tutor_subject_shorthand_lecture = R.string.tutor_subject_shorthand_lecture;
    public static final int tutor_subject_shorthand_liberal_arts = R.string.tutor_subject_shorthand_liberal_arts;
    public static final int tutor_subject_shorthand_math = R.string.tutor_subject_shorthand_math;
    public static final int tutor_subject_shorthand_morality = R.string.tutor_subject_shorthand_morality;
    public static final int tutor_subject_shorthand_physics = R.string.tutor_subject_shorthand_physics;
    public static final int tutor_subject_shorthand_politics = R.string.tutor_subject_shorthand_politics;
    /**
     * These last two fields fall outside the subject blocks and outside the alphabetical order of
     * the earlier fields. Their position carries no meaning.
     */
    public static final int tutor_network_not_available = R.string.tutor_network_not_available;
    public static final int tutor_yes = R.string.tutor_yes;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * Together with the final class, this leaves the type usable only as a holder of static
     * constants.
     */
    private StringIds() {
    }
}
