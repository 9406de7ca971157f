/*
 * Represents one timestamped replay packet of a given data type. parse decodes it from a buffer
 * laid out as an 8-byte timestamp, a 4-byte length and then that many payload bytes.
 */
package com.vallenix.tutor.live.replay.player.data

import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ReplayPacket(@JvmField val timestamp: Long, @JvmField val payload: ByteArray?, @JvmField val type: ReplayDataType?, @JvmField val keyFrame: Boolean = false) {

    companion object {
        @JvmField
        val EMPTY = ReplayPacket(Long.MAX_VALUE, null, null, keyFrame = false)

        @Throws(ChunkParseException::class, BufferUnderflowException::class)
        fun parse(buffer: ByteBuffer, type: ReplayDataType): ReplayPacket {
            val timestamp = buffer.long
            val length = buffer.int
            // The length is checked before allocating. For example, a length of 500 with 300 bytes
            // left throws ChunkParseException instead of running past the buffer.
            if (length < 0 || length > buffer.remaining()) {
                throw ChunkParseException("packet size is $length, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(length).also {
                buffer.get(it)
            }
            return ReplayPacket(timestamp, payload, type)
        }
    }

}
