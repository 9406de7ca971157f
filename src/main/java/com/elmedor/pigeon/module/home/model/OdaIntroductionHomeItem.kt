package com.elmedor.pigeon.module.home.model

/**
 * The introduction row that ends the home list of a paid user.
 */
class OdaIntroductionHomeItem private constructor() : BaseHomeItem {
    companion object {
        @JvmField
        val INSTANCE = OdaIntroductionHomeItem()
    }
}
