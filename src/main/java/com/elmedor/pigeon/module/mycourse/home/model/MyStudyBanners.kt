package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.app.BannerEntrance

/** banner entry of My Study. */
data class MyStudyBanners(
    val banners: List<BannerEntrance>? = null,
) : IData
