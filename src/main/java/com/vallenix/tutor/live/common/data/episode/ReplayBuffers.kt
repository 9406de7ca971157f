/*
 * Keeps a nullable byte array and seven nullable long arrays as public fields, with a shared
 * helper that fills a long array from consecutive values in a ByteBuffer.
 */
package com.vallenix.tutor.live.common.data.episode

import java.nio.ByteBuffer

class ReplayBuffers {
    @JvmField
    var bytes: ByteArray? = null

    @JvmField
    var longs1: LongArray? = null
    @JvmField
    var longs2: LongArray? = null
    @JvmField
    var longs3: LongArray? = null
    @JvmField
    var longs4: LongArray? = null
    @JvmField
    var longs5: LongArray? = null
    @JvmField
    var longs6: LongArray? = null
    @JvmField
    var longs7: LongArray? = null

    companion object {
        // Fills the whole array with longs read from the buffer
        @JvmStatic
        fun readLongs(buffer: ByteBuffer, ls: LongArray) {
            // An empty array reads nothing and leaves the buffer position unchanged.
            val length = ls.size
            for (i in 0 until length) {
                // Each read takes eight bytes in the buffer's byte order and advances its
                // position; fewer than eight remaining throws BufferUnderflowException.
                ls[i] = buffer.long
            }
        }
    }

}
