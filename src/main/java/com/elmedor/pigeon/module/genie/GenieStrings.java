/*
 * Holds the string ids of the hints for the four next-story topics, each copied from R.string of
 * this package. The class carries only constants, and its private constructor stops it from being
 * instantiated.
 */
package com.elmedor.pigeon.module.genie;


/**
 * Hints of the next-story topics.
 */
public final class GenieStrings {
    public static final int pigeon_genie_next_story_hints_classmates_story = R.string.pigeon_genie_next_story_hints_classmates_story;
    public static final int pigeon_genie_next_story_hints_encyclopedia = R.string.pigeon_genie_next_story_hints_encyclopedia;
    public static final int pigeon_genie_next_story_hints_learning_analytics = R.string.pigeon_genie_next_story_hints_learning_analytics;
    public static final int pigeon_genie_next_story_hints_news = R.string.pigeon_genie_next_story_hints_news;

    private GenieStrings() {
    }
}
