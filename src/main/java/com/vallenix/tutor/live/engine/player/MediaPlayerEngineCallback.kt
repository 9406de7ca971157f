/*
 * Joins the SDK MediaPlayerCallback with UnProguard. DefaultMediaPlayerEngineCallback implements
 * it with empty methods.
 */
package com.vallenix.tutor.live.engine.player

import com.vallenix.engine.sdk.api.MediaPlayerCallback
import com.vallenix.tutor.live.common.interfaces.UnProguard

interface MediaPlayerEngineCallback : UnProguard, MediaPlayerCallback
