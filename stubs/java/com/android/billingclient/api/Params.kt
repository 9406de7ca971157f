// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by Maven Central):
// only the members the app calls. Purchases answer USER_CANCELED unless a test calls
// BillingClient.payNextPurchase.
package com.android.billingclient.api

class ConsumeParams private constructor(val purchaseToken: String?) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        /**
         * A token that was never set builds here as null, while the Play Billing library's build
         * throws IllegalArgumentException for it.
         */
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val products: List<Product>) {
    class Product private constructor(val productId: String?, val productType: String?) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            /**
             * A missing id or type builds here as null; the library's build throws
             * IllegalArgumentException instead.
             */
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        /**
         * An empty product list builds here, where the library's build throws
         * IllegalArgumentException.
         */
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skus: List<String>, val type: String?) {
    class Builder internal constructor() {
        private var list: List<String> = emptyList()
        private var skuType: String? = null
        fun setSkusList(skusList: List<String>) = apply { list = skusList }
        fun setType(type: String) = apply { skuType = type }
        fun build() = SkuDetailsParams(list, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productIds: List<String>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun build() = ProductDetailsParams(details)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private val ids = mutableListOf<String>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) =
            apply { list.mapNotNullTo(ids) { it.productDetails?.productId } }
        fun setSkuDetails(skuDetails: SkuDetails) = apply { ids.add(skuDetails.sku) }
        fun build() = BillingFlowParams(ids.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
