/*
 * Empty placeholder item used when productType is unknown or parsing fails.
 */
package com.elmedor.pigeon.module.payment.base.model.orderitem;

public class UnkownOpenOrderItem extends OpenOrderItem {
}
