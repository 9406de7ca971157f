/*
 * Sign-in states, matched by their strings against SignInItemInfo.status.
 */
package com.vallenix.tutor.live.module.signin.data

enum class SignInStatus(val status: String) {
    UNKNOWN(""),
    MISSED("missed"),
    SIGNED("signed"),
    IN_COMING("inComing");

    companion object
}
