/*
 * Sign-in kinds, each pairing a numeric code with a frogValue label.
 */
package com.vallenix.tutor.live.module.signin.data

enum class SignInType(val type: Int, val frogValue: String) {
    UNKNOWN(0, "Unknown"),
    LONG_TERM_SIGN_IN(1, "LongTerm"),
    BRIDGE_SIGN_IN(2, "BridgeCourse");

    companion object
}
