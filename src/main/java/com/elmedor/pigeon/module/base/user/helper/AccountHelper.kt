package com.elmedor.pigeon.module.base.user.helper

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.module.base.user.api.TrialAccountApi

object AccountHelper {

    /**
     * Created once on first use and shared by every caller.
     */
    val trialApi: TrialAccountApi by lazy {
        TrialAccountApi()
    }

    /**
     * True only when resolveGrade yields null or blank; otherwise a toast is shown and false
     * returned.
     */
    suspend fun syncGrade(grade: Grade) : Boolean {
        val gradeId = UserManager.resolveGrade(grade)
        Logger2.tag("AccountHelper")
        Logger2.D("syncGrade chosen gradeId=" + grade.id + " " + gradeId)
        // A non-blank result means the grade could not be synced
        if (!gradeId.isNullOrBlank()) {
            ApiErrorHelper.showDefaultError()
        }
        return gradeId.isNullOrBlank()
    }

    /**
     * The user's grade id; a user with no valid grade is given [defaultGrade] first. 0 when
     * neither is valid or the server refuses the grade.
     */
    suspend fun queryGradeValue(defaultGrade: Grade?): Int {
        val grade = UserManager.grade2
        if (Grade.isValid(grade)) {
            return grade!!.id
        }
        if (defaultGrade != null && Grade.isValid(defaultGrade) && syncGrade(defaultGrade)) {
            return defaultGrade.id
        }
        return 0
    }

    /**
     * True only for a non-null user; a TutorApiException means false, other exceptions propagate.
     */
    suspend fun syncProfile(): Boolean{
        var user: User? = null
        try {
            user = UserManager.fetchUser(false)
        } catch (e: TutorApiException) {
            return false
        }
        Logger2.tag("AccountHelper")
        Logger2.D("syncProfile userId=" + (user?.id ?: 0))
        return user != null
    }
}
