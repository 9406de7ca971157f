/*
 * Wraps an optional banner list as IData; it defaults to null.
 */
package com.elmedor.pigeon.module.userCenter

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.app.BannerEntrance

class BannerInfo(val banners: List<BannerEntrance>? = null) : IData
