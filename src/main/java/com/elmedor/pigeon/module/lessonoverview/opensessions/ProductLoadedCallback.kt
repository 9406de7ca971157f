/*
 * Launches a coroutine in the presenter's scope that passes the product captured at construction
 * to the presenter's product handler.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.pigeon.model.common.product.Product
import kotlinx.coroutines.launch

/** Launches product handling; the received map is ignored. */
class ProductLoadedCallback(
    private val presenter: OpenSessionsPresenter,
    private val product: Product
) : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        // The call returns right after launching, before the product is handled.
        presenter.launch { LoadProductCoroutine(presenter, product).run() }
    }
}
