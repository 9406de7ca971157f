/*
 * Builds the Retrofit LoginService implementation; LoginRepo passes this object to lazy, so it
 * runs once per repo, on first use.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.common.network.retrofit.RetrofitFactory

internal object LoginServiceFactory :
    () -> LoginRepo.LoginService {
    override fun invoke(): LoginRepo.LoginService {
        return RetrofitFactory.createRetrofit()
            .create(LoginRepo.LoginService::class.java)
    }
}
