package com.elmedor.pigeon.module.userStart.login

import com.android.billingclient.api.i0
import com.elmedor.common.network.retrofit.RetrofitFactory

internal object LoginServiceFactory :
    () -> LoginRepo.LoginService {
    /**
     * Called by lazy in LoginRepo, so it runs once per repo instance.
     */
    override fun invoke(): LoginRepo.LoginService {
        val client = i0.a()
        return RetrofitFactory.build(client)
            .create(LoginRepo.LoginService::class.java)
    }
}
