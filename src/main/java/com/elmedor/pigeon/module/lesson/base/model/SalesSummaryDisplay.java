/*
 * Plain mutable holder pairing a current price and an original price with a SaleState; the
 * constructor sets all three public fields, which stay reassignable.
 */
package com.elmedor.pigeon.module.lesson.base.model;

public class SalesSummaryDisplay {

    public double price;
    public double originalPrice;
    public SaleState saleState;

    public SalesSummaryDisplay(double price, double originalPrice, SaleState saleState) {
        this.price = price;
        this.originalPrice = originalPrice;
        this.saleState = saleState;
    }


    public enum SaleState {
        normal, notLaunch, preSell, purchased, soldOut, stopSale, cancel
    }
}
