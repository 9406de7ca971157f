/*
 * Carries PayU order fields, each nullable and defaulting to an empty string: amount, customer
 * details, surl, furl, key and txnid.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

class PayUPrePayData (
    val amount: String? = "",
    val email: String? = "",
    val firstname: String? = "",
    val furl: String? = "",
    val key: String? = "",
    val phone: String? = "",
    val productinfo: String? = "",
    val surl: String? = "",
    val txnid: String? = "",
) : BaseData()
