/*
 * Listener for a multi-device client that receives raw data, connection state changes and camera
 * availability.
 */
package com.vallenix.engine.sdk.api;

public interface MultiDeviceClientStateListener {

    void OnMultiDeviceClientData(byte[] data);

    void OnMultiDeviceClientStateChanged(MultiDeviceClientState multiDeviceState);

    void OnMultiDeviceClientCameraAvailable(boolean cameraAvailable);

    /**
     * Each constant carries an int code; 3 is unused, so the codes are not contiguous.
     */
    enum MultiDeviceClientState {
        kClientCONNECTING(0),
        kClientDisconnected(1),
        kClientReconnecting(2),
        kClientConnected(4),
        kClientPostIPFailed(5),
        kClientRemoteDeviceReady(6);

        private final int value;

        MultiDeviceClientState(int value) {
            this.value = value;
        }

        public int getValue() { return value; }

        /**
         * Does a linear scan over values(). For example, fromInt(4) returns kClientConnected,
         * while fromInt(3) or any unlisted code throws IllegalArgumentException rather than
         * returning null.
         */
        public static MultiDeviceClientState fromInt(int intValue) {
            for (MultiDeviceClientState state : values()) {
                if (state.value == intValue) {
                    return state;
                }
            }

            throw new IllegalArgumentException("Invalid integer value: " + intValue);
        }
    }
}
