/*
 * Marker interface with no methods; the idle, loading, success and error states implement it.
 */
package com.elmedor.pigeon.module.payment.util;

public interface PaymentState {
}
