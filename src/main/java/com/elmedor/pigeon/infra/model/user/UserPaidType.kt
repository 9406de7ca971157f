package com.elmedor.pigeon.infra.model.user

/** Whether the user has paid for a course, as the server's userPaidType names it. */
enum class UserPaidType(val value: String) {
    NONE(""),
    UNPAID("unpaid"),
    PAID("paid");

    /** Whether this user has paid for a course. */
    val userPaid: Boolean
        get() = this == PAID

    companion object {
        /** The type with this name; NONE for null or a name no type has. */
        @JvmStatic
        fun parse(value: String?): UserPaidType = values().firstOrNull { it != NONE && it.value == value } ?: NONE

        @JvmStatic
        fun isValid(value: String?): Boolean = parse(value) != NONE
    }
}
