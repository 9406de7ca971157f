package com.elmedor.pigeon.module.home.model

/**
 * The live zone's episode phases: upcoming or live now.
 */
enum class EpisodeZoneFilter(val filter: HomeFilter) {
    EpisodeFilters(HomeFilterType.Lesson),
    LIVE(HomeFilter("live"))
}
