package com.vallenix.tutor.live.module.keynote.download;

/**
 * Which keynote CDNs are still available to download from; KeynoteCDNHelper implements it.
 */
public interface KeynoteCDNSelector {
    boolean hasAvailableCdn();

    void resetCdns();
}
