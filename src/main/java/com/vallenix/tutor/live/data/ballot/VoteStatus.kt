package com.vallenix.tutor.live.data.ballot

/**
 * How a submitted vote was judged, as the backend writes it in Vote.status.
 */
enum class VoteStatus(val value: String) {
    CORRECT("correct"),
    INCORRECT("incorrect"),
    UNKNOW("unknown")
}
