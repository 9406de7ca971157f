package com.elmedor.pigeon.infra.widget.list

import com.google.gson.annotations.SerializedName

/**
 * One page of a cursor-paged list as the server sends it: the items, the cursor to ask for the
 * next page with, and whether there is one.
 */
class ListEnvelope<T>(
    val list: List<T> = emptyList(),
    val endCursor: String? = null,
    @SerializedName("hasMore") private val more: Boolean = false
) {
    fun hasMore(): Boolean = more
}
