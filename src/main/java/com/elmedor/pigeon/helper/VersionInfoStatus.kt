package com.elmedor.pigeon.helper

/** Where the home screen's fetch of the latest version stands. */
enum class VersionInfoStatus {
    INIT,
    FETCHING,
    SUCCESS,
    FAILED
}
