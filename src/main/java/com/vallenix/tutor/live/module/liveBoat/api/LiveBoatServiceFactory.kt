package com.vallenix.tutor.live.module.liveBoat.api

import com.vallenix.tutor.live.network.api.RetrofitProvider

// 创建 LiveBoatService 实例
internal val LiveBoatServiceFactory = {
    RetrofitProvider.createRetrofit().create(LiveBoatApi.LiveBoatService::class.java)
}
