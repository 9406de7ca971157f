package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.pigeon.model.common.product.Product

/** Coroutine that hands the product to the presenter. */
class LoadProductCoroutine(
    private val presenter: OpenSessionsPresenter,
    private val product: Product
) {
    suspend fun run() {
        // Runs inside the presenter's scope, launched from ProductLoadedCallback.
        presenter.handleProduct(product)
    }
}
