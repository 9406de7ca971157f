/*
 * Mutable room connection data: TCP host and port, signature and user type.
 */
package com.vallenix.tutor.live.common.data.course

import com.elmedor.pigeon.common.model.BaseData

data class RoomKey(
    var tcpHost: String? = null,
    var tcpPort: Int = 0,
    @JvmField var signature: String? = null,
    @JvmField var userType: Int = 0
): BaseData()
