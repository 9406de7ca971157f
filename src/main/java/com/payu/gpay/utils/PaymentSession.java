/*
 * Holds the payment flow's shared state in a single enum constant: service URLs set by
 * GPayUtils.loadServiceUrls, the current payment type, the merchant's allowed modes, the result
 * callback and an optional custom dialog view. Fields are plain mutable values behind
 * unsynchronized getters and setters.
 */
package com.payu.gpay.utils;

import android.view.View;

import com.payu.gpay.PaymentType2;
import com.payu.gpay.callbacks.PayUGPayCallback;

/**
 * Singleton to hold all the required objects and data during the Payment flow.
 */
public enum PaymentSession {

	/**
	 * The only constant, so every caller shares this one instance, and values persist until
	 * overwritten.
	 */
	SINGLETON;

	/**
	 * Starts as an empty string, whereas postUrl and the other fields stay null until set.
	 */
	private String webServiceUrl = "";

	private String postUrl;

	private PaymentType2 currentPaymentType;

	private PayUGPayCallback payUGPayCallback;

	private MerchantPaymentMode paymentTypeForMerchant;

	private View payUCustomDialogView;

	public PaymentType2 getCurrentPaymentType() {
		return currentPaymentType;
	}

	public View getPayUCustomDialogView() {
		return payUCustomDialogView;
	}

	public PayUGPayCallback getPayUGPayCallback() {
		return payUGPayCallback;
	}

	public MerchantPaymentMode getPaymentTypeForMerchant() {
		return paymentTypeForMerchant;
	}

	public String getPostUrl() {
		return postUrl;
	}

	public String getWebServiceUrl() {
		return webServiceUrl;
	}

	public void setCurrentPaymentType(PaymentType2 currentPaymentType) {
		this.currentPaymentType = currentPaymentType;
	}

	public void setPayUCustomDialogView(View payUCustomDialogView) {
		this.payUCustomDialogView = payUCustomDialogView;
	}

	public void setPayUGPayCallback(PayUGPayCallback payUGPayCallback) {
		this.payUGPayCallback = payUGPayCallback;
	}

	public void setPaymentTypeForMerchant(MerchantPaymentMode paymentTypeForMerchant) {
		this.paymentTypeForMerchant = paymentTypeForMerchant;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public void setWebServiceUrl(String webServiceUrl) {
		this.webServiceUrl = webServiceUrl;
	}

}
