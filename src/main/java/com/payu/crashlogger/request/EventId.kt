package com.payu.crashlogger.request

import java.util.UUID

/**
 * @suppress
 */

class EventId @JvmOverloads constructor(
    uuid: UUID? = UUID.randomUUID()
) {
    // Uses the given id, or a fresh random id when none is given
    val uuid: UUID = uuid ?: UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so subclasses are never equal.
        if (other == null || EventId::class.java != other.javaClass) {
            return false
        }
        val eventId = other as EventId
        return uuid.compareTo(eventId.uuid) == 0
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        // Strips the dashes from the 36-character UUID, leaving 32 hex characters.
        return uuid.toString().replace("-", "")
    }
}
