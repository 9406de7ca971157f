package com.payu.gpay.utils;

/**
 * To hold the payment types for a particular merchant.
 */
public enum MerchantPaymentMode {
	/**
	 * Held in PaymentSession.paymentTypeForMerchant. Declaration order fixes the ordinal values.
	 */
	CARDS_UPI_BOTH, UPI_ONLY, CARDS_ONLY;

}
