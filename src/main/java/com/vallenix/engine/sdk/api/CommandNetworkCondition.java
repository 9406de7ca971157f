/*
 * Mutable holder of connection state and round-trip time, updated together by setProperties.
 */
package com.vallenix.engine.sdk.api;

public class CommandNetworkCondition {
    public boolean isConnected;
    public int rtt;

    public void setProperties(boolean connected, int networktime) {
        isConnected = connected;
        rtt = networktime;
    }
}
