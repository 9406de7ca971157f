/*
 * Mutable snapshot of media network state. Its fields are public, and setProperties overwrites all
 * six in one call, including both loss rates.
 */
package com.vallenix.engine.sdk.api;

public class MediaNetworkCondition {
    public boolean isConnected;
    public boolean isStuck;
    public int rtt;
    public int jitter;
    public int lossRate;
    public int lossRateE2E;

    public void setProperties(boolean isConnected, boolean isStuck, int rtt, int jitter, int lossRate,
                              int lossRateE2E) {
        this.isConnected = isConnected;
        this.isStuck = isStuck;
        this.rtt = rtt;
        this.jitter = jitter;
        this.lossRate = lossRate;
        this.lossRateE2E = lossRateE2E;
    }
}
