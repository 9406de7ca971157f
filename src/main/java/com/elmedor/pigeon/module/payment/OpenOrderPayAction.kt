package com.elmedor.pigeon.module.payment

class OpenOrderPayAction(val fragment: OpenOrderFragment) : () -> Any? {

    override fun invoke(): Any? {
        // The callback's value is the fragment's pay-success result, which may be null.
        return fragment.buildPaySuccessResult()
    }
}
