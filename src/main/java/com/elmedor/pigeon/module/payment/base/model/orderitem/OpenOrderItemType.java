/*
 * Maps the productType string of an order item to an item kind and to the subclass used to parse
 * it. from does a case-sensitive lookup by lowercase name, and fromOrder classifies a whole order
 * by its first item.
 */
package com.elmedor.pigeon.module.payment.base.model.orderitem;

import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

import java.util.List;

public enum OpenOrderItemType {
    UNKNOWN("unknown", UnkownOpenOrderItem.class),
    LESSON("lesson", LessonOpenOrderItem.class),
    BELLY("belly", BellyOrderItem.class);

    private String name;
    private Class<? extends OpenOrderItem> itemClass;

    private OpenOrderItemType(String name, Class<? extends OpenOrderItem> itemClass) {
        this.name = name;
        this.itemClass = itemClass;
    }

    public static OpenOrderItemType from(String typeName) {
        OpenOrderItemType[] types = values();
        int count = types.length;

        for(int i = 0; i < count; ++i) {
            OpenOrderItemType tp = types[i];
            // A null or unmatched name, for example "Lesson" with a capital L, falls through to
            // UNKNOWN; "lesson" gives LESSON.
            if (tp.name.equals(typeName)) {
                return tp;
            }
        }

        return UNKNOWN;
    }

    public static OpenOrderItemType fromOrder(OpenOrder order) {
        // A null order, a null or empty item list, or a null first item all give UNKNOWN; later
        // items are never examined.
        if (order != null && order.items != null && !order.items.isEmpty()) {
            OpenOrderItem firstItem = order.items.get(0);
            if (firstItem == null) {
                return UNKNOWN;
            } else {
                String type = firstItem.getProductType();
                return from(type);
            }
        } else {
            return UNKNOWN;
        }
    }

    public Class<? extends OpenOrderItem> getItemClass() {
        return this.itemClass;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
