package com.vallenix.tutor.live.helper

/** The locally stored replay progress of an episode: the watched fraction and when it was saved. */
class ReplayProgress(val progress: Float, val timestamp: Long)
