/*
 * Snapshot of a Product's sale window and stock counts, copied once in the constructor and
 * read-only afterwards. The sale-phase checks compare TimeUtils.currentTimeMillis() with the
 * stored start and end times on each call, so their answers change as time passes while the object
 * stays the same.
 */
package com.elmedor.pigeon.model.common.product;

import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.common.model.IData;

public class SoldStatus implements IData {
    private long startSaleTime;
    private long endSaleTime;
    private int limitAmount;
    private int soldAmount;
    private int remainAmount;
    private boolean soldOut;

    public SoldStatus(Product product) {
        // A null product leaves every field at zero or false, so with times of 0, isBeforeSale is
        // false and isAfterSale is true for any non-negative clock.
        if (product == null) {
            return;
        }
        this.startSaleTime = product.getStartSaleTime();
        this.endSaleTime = product.getEndSaleTime();
        this.limitAmount = product.getQuantity();
        this.soldAmount = product.getSoldCount();
        this.remainAmount = product.getLeftCount();
        this.soldOut = product.isSoldOut();
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public int getLimitAmount() {
        // Zero is reported as -1; for example, quantity 0 gives -1 while 50 gives 50.
        return limitAmount == 0 ? -1 : limitAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public boolean isAfterSale() {
        return TimeUtils.currentTimeMillis() - endSaleTime >= 0;
    }

    public boolean isBeforeSale() {
        return TimeUtils.currentTimeMillis() - startSaleTime < 0;
    }

    public boolean isInSale() {
        // Start is inclusive and end exclusive, so at exactly endSaleTime isAfterSale is true and
        // this is false. The clock is read twice, so the two checks can see slightly different
        // times.
        return TimeUtils.currentTimeMillis() - startSaleTime >= 0 && TimeUtils.currentTimeMillis() - endSaleTime < 0;
    }

    public boolean isSoldOut() {
        return soldOut;
    }


}
