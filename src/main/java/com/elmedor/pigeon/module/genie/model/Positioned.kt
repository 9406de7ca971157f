package com.elmedor.pigeon.module.genie.model

/** An item of the story pager with its place in the list. */
interface Positioned {
    val position: Int
}
