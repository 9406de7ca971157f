package com.elmedor.pigeon.module.home.model

/**
 * The live zone's jam (test) phases and the card each one shows.
 */
enum class JamZoneFilter(val filter: HomeFilter) {
    JAM_NEW(HomeFilterType.Lesson),
    JAM_OPENED(HomeFilterType.Quiz),
    JAM_ON_GOING(HomeFilterType.Testing),
    COMPLETED(HomeFilterType.TestEnded),
    TEST_JAM(HomeFilterType.Pretest)
}
