/*
 * Mutable holder grouping optional card-bin info, selected offer and fee combinations.
 */
package com.payu.base.models

data class BinBaseDetails(
    var cardBinInfo : CardBinInfo? = null,
    var selectedOfferInfo : SelectedOfferInfo? = null,
    var feeCombinations : FeeCombinations? = null,
)
