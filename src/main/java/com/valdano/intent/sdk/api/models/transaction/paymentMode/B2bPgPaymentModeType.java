package com.valdano.intent.sdk.api.models.transaction.paymentMode;

/**
 * How a B2B PG payment is made: the hosted pay page, or a UPI app opened by intent.
 */
public enum B2bPgPaymentModeType {
    PAY_PAGE,
    UPI_INTENT
}
