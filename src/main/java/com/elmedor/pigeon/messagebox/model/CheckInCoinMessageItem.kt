/*
 * Holds coin counts for a check-in message, on top of the shared message fields.
 */
package com.elmedor.pigeon.messagebox.model

class CheckInCoinMessageItem(
    val checkInCoinCount: Int = 0,
    val nextCheckInCoinCount: Int = 0,
) : BaseMessageItem()
