/*
 * Maps story topics to desc strings and picks a next-story hint for each topic from localized
 * string arrays.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.module.genie.GenieStrings
import com.elmedor.pigeon.module.genie.GenieStringIds

enum class GenieTopics(val desc: String) {

    CLASSMATE_STORY("classmatesStory"),
    LEARNING_ANALYTICS("learningAnalytics"),
    ENCYCLOPEDIA("encyclopedia"),
    NEWS("news"),
    UNKNOWN("");

    fun hint(): String {
        val hints = when (this) {
            CLASSMATE_STORY -> ResourceUtils.getStringArray(GenieStrings.pigeon_genie_next_story_hints_classmates_story)
            LEARNING_ANALYTICS -> ResourceUtils.getStringArray(GenieStrings.pigeon_genie_next_story_hints_learning_analytics)
            ENCYCLOPEDIA -> ResourceUtils.getStringArray(GenieStrings.pigeon_genie_next_story_hints_encyclopedia)
            NEWS -> ResourceUtils.getStringArray(GenieStrings.pigeon_genie_next_story_hints_news)
            // UNKNOWN returns one fixed string directly, skipping the random choice and nickname
            // substitution.
            UNKNOWN -> return ResourceUtils.getString(GenieStringIds.pigeon_genie_next_story_default_hint)
        }

        val user = Mediator.userService().getUser()
        // random() throws on an empty array. The nickname gets a leading space, so with nickname N
        // "Hi{nickname}!" becomes "Hi N!". With no user or no nickname the placeholder is removed,
        // giving "Hi!".
        return hints.random().replace("{nickname}", user?.nickname?.let { " $it" } ?: "")
    }

    companion object
}
