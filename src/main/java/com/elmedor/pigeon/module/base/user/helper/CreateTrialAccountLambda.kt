/*
 * Creates a trial account, syncs a grade and then the profile, and returns the new user id, or 0
 * on any failure. A grade given to the constructor takes priority over the stored one.
 */
package com.elmedor.pigeon.module.base.user.helper

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.model.user.Grade

internal class CreateTrialAccountLambda(private val grade: Grade?) {

    suspend operator fun invoke(): Int {
        val g = grade ?: UserManager.grade2
        // With no grade from either source, no account is registered.
        if (g == null) {
            Logger2.tag("AccountHelper")
            Logger2.E("createTrialAccountAndSyncGrade with null grade")
            return 0
        }
        try {
            val user = AccountHelper.trialApi.registerTrialAccount()
            Logger2.tag("AccountHelper")
            Logger2.D("createTrialAccountAndSyncGrade created userId=" + user.id)

            // A refused grade or a failed profile sync yields 0 even though the account was
            // already created.
            if (!AccountHelper.syncGrade(g)) {
                return 0
            }
            return if (AccountHelper.syncProfile()) user.id else 0
        } catch (e: TutorApiException) {
            // Failures from registerTrialAccount arrive as TutorApiException; they are shown,
            // logged and turned into 0.
            ApiErrorHelper.showError(e)
            Logger2.tag("AccountHelper")
            Logger2.logThrowable(e, "createTrialAccountAndSyncGrade createTrialAccount failed")
            return 0
        }
    }
}
