package com.elmedor.android.mediator.order;

/** The Belly product's state on this device. */
public interface BellyService {
    /** Kept once a Belly order is paid. */
    void setBellyPurchased(boolean purchased);
}
