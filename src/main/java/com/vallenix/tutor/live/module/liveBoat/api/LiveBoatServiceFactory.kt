package com.vallenix.tutor.live.module.liveBoat.api

import com.elmedor.common.network.retrofit.RetrofitFactory

// 创建 LiveBoatService 实例
internal val LiveBoatServiceFactory = {
    RetrofitFactory.createRetrofit().create(LiveBoatApi.LiveBoatService::class.java)
}
