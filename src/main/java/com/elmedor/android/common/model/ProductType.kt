package com.elmedor.android.common.model

/** The product this app reports to the servers (request parameters _productId, _hostProductId). */
enum class ProductType(val productId: Int) {
    PIGEON(0)
}
