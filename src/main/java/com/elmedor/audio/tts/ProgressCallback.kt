/*
 * Adapts playSegment's (row, column, ok) callback into ChunkListener calls, forwarding only while
 * its request is current and clearing TtsEngine2.currentRequestId once row passes the last
 * sentence.
 */
package com.elmedor.audio.tts

class ProgressCallback(
    private val sentences: List<Array<String>>,
    private val requestId: Long,
    private val listener: ChunkListener?
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(row: Int, column: Int, ok: Boolean) {
        if (row >= sentences.size) {
            if (TtsEngine2.currentRequestId == requestId) TtsEngine2.currentRequestId = -1
        } else if (TtsEngine2.currentRequestId == requestId) {
            listener?.onChunk(requestId, row, column, ok)
        }
    }
}
