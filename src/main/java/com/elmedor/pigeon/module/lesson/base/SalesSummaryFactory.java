/*
 * Turns a product's sale status into a SalesSummaryDisplay holding the price, original price and
 * sale state. Before sale gives notLaunch, after sale gives stopSale, and in sale but sold out
 * gives soldOut. In sale with stock, or none of these, stays normal. A null product is still
 * passed to SoldStatus, and both prices become 0.
 */
package com.elmedor.pigeon.module.lesson.base;

import com.elmedor.pigeon.model.common.product.Product;
import com.elmedor.pigeon.model.common.product.SoldStatus;
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SalesSummaryFactory {
    @NotNull
    public static final SalesSummaryDisplay buildSalesSummary(@Nullable Product product) {
        SalesSummaryDisplay.SaleState saleState = SalesSummaryDisplay.SaleState.normal;
        SoldStatus soldStatus = new SoldStatus(product);
        if (soldStatus.isBeforeSale()) {
            saleState = SalesSummaryDisplay.SaleState.notLaunch;
        } else if (soldStatus.isInSale()) {
            if (soldStatus.isSoldOut()) {
                saleState = SalesSummaryDisplay.SaleState.soldOut;
            }
        } else if (soldStatus.isAfterSale()) {
            saleState = SalesSummaryDisplay.SaleState.stopSale;
        }
        return new SalesSummaryDisplay(product == null ? 0.0d : product.getPrice(), product == null ? 0.0d : product.getOriginalPrice(), saleState);
    }
}
