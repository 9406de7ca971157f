/*
 * Holds one network probe's round-trip time, loss rate and connection flag. setProperties
 * overwrites all three together, and the fields stay 0 and false until it runs.
 */
package com.vallenix.engine.sdk.api;

public class NetworkProberResult {

    private int rtt;
    private int lossRate;
    private boolean isConnected;

    public boolean getIsConnected() {
        return isConnected;
    }

    public int getLossRate() {
        return lossRate;
    }

    public int getRtt() {
        return rtt;
    }

    public void setProperties(int rtt, int lossRate, boolean isConnected) {
        this.rtt = rtt;
        this.lossRate = lossRate;
        this.isConnected = isConnected;
    }
}
