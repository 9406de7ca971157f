/*
 * Read-only holder for a product's sale data: prices, stock counts, sale window times and a coupon
 * flag, exposed only through getters.
 */
package com.elmedor.pigeon.model.common.product;

import com.elmedor.pigeon.common.model.BaseData;

public class Product extends BaseData {
    private int id;
    private int variantId;
    private double price;
    private double originalPrice;
    /**
     * SoldStatus reads this as the remaining amount.
     */
    private int leftCount;
    /**
     * SoldStatus treats this as the sale limit and reports 0 as -1.
     */
    private int quantity;
    private int soldCount;
    /**
     * Stored separately from leftCount; nothing here derives one from the other.
     */
    private boolean soldOut;
    /**
     * SoldStatus compares the sale times directly with TimeUtils.currentTimeMillis(), so they must
     * use the same time base.
     */
    private long endSaleTime;
    private long startSaleTime;
    private long startPreSaleTime;
    private boolean priceUsedCoupon;

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public int getId() {
        return id;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public int getVariantId() {
        return variantId;
    }

    public boolean isPriceUsedCoupon() {
        return priceUsedCoupon;
    }

    public boolean isSoldOut() {
        return soldOut;
    }


}
