/*
 * Static pass-through that starts and stops the Es prober and reads its result, all via
 * NetworkProber.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.client.NetworkProber;

public class YLNetworkProber {

    public static NetworkProberResult getEsProberResult() {
        return NetworkProber.getEsProberResult();
    }

    public static void startEsProber() {
        NetworkProber.startEsProber();
    }

    public static void stopEsProber() {
        NetworkProber.stopEsProber();
    }
}
