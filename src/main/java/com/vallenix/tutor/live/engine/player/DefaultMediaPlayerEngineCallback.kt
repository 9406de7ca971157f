package com.vallenix.tutor.live.engine.player

/**
 * Every callback is a no-op, so subclasses override only the events they need, as RingPlayer does
 * with onBellEnd.
 */
open class DefaultMediaPlayerEngineCallback : MediaPlayerEngineCallback {

    override fun onBellEnd(playerId: Int) {
        // override this function
    }

    override fun onCompletion(id: Int) {
        // override this function
    }

    override fun onDecodingOneFrameElapsed(playerId: Int, timeMs: Int) {
        // override this function
    }

    override fun onError(id: Int, what: Int, extra: Int) {
        // override this function
    }

    override fun onInfo(id: Int, what: Int, extra: Int) {
        // override this function
    }

    override fun onOpenFileFailed(playerId: Int, filename: String?) {
        // override this function
    }

    override fun onPrepared(id: Int) {
        // override this function
    }

    override fun onSeekComplete(playerId: Int, seekId: Int) {
        // override this function
    }
}
