/*
 * Reads and resets the availability flags kept on the keynote CDN enum constants. One call reports
 * whether any constant is still available. The other logs, then marks every constant available
 * again.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.elmedor.common.log.Logger2;

public final class KeynoteCDNHelper implements KeynoteCDNSelector {

    public boolean hasAvailableCdn() {
        boolean result = false;
        KeynoteCDN[] cdns = KeynoteCDN.values();
        for (KeynoteCDN cdn : cdns) {
            if (cdn.isAvailable()) {
                result = true;
                break;
            }
        }

        return result;
    }

    public void resetCdns() {
        Logger2.Companion logger = Logger2.INSTANCE;
        logger.tag("CNDHelper");
        logger.info("CDNHelper reset");
        KeynoteCDN[] cdns = KeynoteCDN.values();
        for (KeynoteCDN cdn : cdns) {
            cdn.setAvailable(true);
        }
    }
}
