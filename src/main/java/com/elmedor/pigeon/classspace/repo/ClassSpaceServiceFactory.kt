/*
 * Supplies the lazy initializer for ClassSpaceRepo.service and builds a new service through
 * RetrofitFactory on each invocation.
 */
package com.elmedor.pigeon.classspace.repo

import com.elmedor.common.network.retrofit.RetrofitFactory

object ClassSpaceServiceFactory : () -> ClassSpaceRepo.ClassSpaceService {
    override fun invoke(): ClassSpaceRepo.ClassSpaceService {
        return RetrofitFactory.create(ClassSpaceRepo.ClassSpaceService::class.java)
    }
}
