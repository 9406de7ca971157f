/*
 * Quick-pay data for a lesson, with helpers that filter gift card data for display: getGifts maps
 * issued cards to image URLs, and validCurrentGif returns the current gift card only when it
 * passes its checks.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class QuickPayInfo(val hasPurchased: Boolean = false,
                        val courseName: String? = "",
                        val originalPrice: String? = "",
                        val salePrice: String? = "",
                        val discount: String? = "",
                        val couponValue: String? = "",
                        val destLessonId: Int = 0,
                        val showDiscount: Boolean = false,// 是否显示折扣标签
                        val activityId: Long = 0,
                        val extraInfoType: Int = 0,
                        val keyfrom: String = "",
                        val products: List<LessonProduct>? = emptyList(),
                        // 当前生效的礼物卡信息
                        val currentGift: CurrentGiftCardInfo? = null,
                        // 所有可以展示的礼物
                        val issuedGifts: List<SimpleGiftCard>? = null
                        ): IData {
    /**
     * Written by a successful validCurrentGif call; null until then.
     */
    internal var validCurrentGiftImageId: String? = null


    /**
     * Null when issuedGifts is null; otherwise keeps card order, dropping null or blank imageUri
     * values, so three cards with one blank image give two URLs.
     */
    fun getGifts(): List<String>? = issuedGifts?.let {
        val gifts = mutableListOf<String>()
        it.forEach { gift ->
            val imageUri = gift.imageUri
            if (!imageUri.isNullOrBlank()) {
                gifts.add(imageUri)
            }
        }
        gifts
    }

    /**
     * Null without a current gift or its gift, for an excluded gift id, or unless valid is exactly
     * true.
     */
    fun validCurrentGif(exceptActivityIds: Set<Int>): CurrentGiftCardInfo? {
        val gif = currentGift ?: return null
        val cardGift = gif.gift ?: return null
        if (exceptActivityIds.contains(cardGift.id)) {
            return null
        }
        return if (gif.valid == true) {
            gif.apply { validCurrentGiftImageId = gif.gift?.imageUri }
        } else {
            null
        }
    }

}
