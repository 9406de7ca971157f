/*
 * Maps a regex match to its inclusive index range, e.g. 2..3.
 */
package com.elmedor.pigeon.module.genie

import kotlin.text.MatchResult

object MatchRangeExtractor : Function1<MatchResult, IntRange> {
    override fun invoke(match: MatchResult): IntRange {
        return match.range
    }
}
