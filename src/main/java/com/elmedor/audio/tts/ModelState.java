/*
 * Model preparation stages reported to ModelStateListener together with progress values.
 */
package com.elmedor.audio.tts;

public enum ModelState {
    FETCHING_CONFIG,
    DOWNLOADING,
    UNZIPPING,
    DIR_CREATED,
    BUILD_FINISHED
}
