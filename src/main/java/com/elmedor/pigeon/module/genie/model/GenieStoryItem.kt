/*
 * Models one story message tied to a topic id, with a title and a chat role.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.pigeon.common.model.IData

data class GenieStoryItem(
    var id: Long = 0,
    val content: String? = null,
    val topicId: Int = 0,
    val title: String? = null,
    val chatRole: String? = null
) : IData {
    // Content with leading and trailing newlines removed.
    fun getTrimmedContent(): String? {
        // Null content returns null. Only '\n' is stripped, not spaces or '\r'.
        content ?: return null
        var left = 0
        var right = content.length - 1
        while (left <= right && content[left] == '\n') {
            left++
        }
        while (left <= right && content[right] == '\n') {
            right--
        }
        // "\n\nhi\n" gives "hi", and content made only of newlines gives an empty string.
        return content.substring(left, right + 1)
    }
}
