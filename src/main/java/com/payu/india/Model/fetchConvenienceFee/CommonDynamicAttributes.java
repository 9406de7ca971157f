/*
 * Holds the payment mode sent in a convenience fee request.
 */
package com.payu.india.Model.fetchConvenienceFee;

public class CommonDynamicAttributes {
    public final String mode;

    public CommonDynamicAttributes(String mode, String action) {
        this.mode = mode;
    }
}
