package com.vallenix.tutor.live.module.keynote.download;

/**
 * Has no methods; KeynoteCDNHelper implements it.
 */
public interface KeynoteCDNSelector {
}
