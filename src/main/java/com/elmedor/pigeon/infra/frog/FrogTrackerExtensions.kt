package com.elmedor.pigeon.infra.frog

/** Logs [path] with this tracker's extras. */
fun FrogTracker.trackEvent(path: String) = log(path)
