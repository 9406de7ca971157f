package com.elmedor.pigeon.module.home.model

/**
 * The home page's side requests; each is sent at most once at a time and may need a signed-in user.
 */
enum class RequestType(val needLogin: Boolean) {
    LIVE_ZONE(false),
    HOME_PAGE_STATUS(true),
    MESSAGE_BOX_ENTRY(true)
}
