package com.elmedor.android.mediator.infra.share;

/**
 * Declares no methods; implementing it adds only the type, no behaviour.
 */
public interface ShareMarker {
    // Marker interface.
}
