package com.elmedor.pigeon.module.userCenter

import com.elmedor.common.network.model.TutorApiException

class ScholarYearsLoader(private val owner: UserCenterPresenter, private val year: Int) {

    /**
     * Only TutorApiException is caught. The year is passed back to the view unchanged, and a null
     * scholarYears becomes an empty list.
     */
    suspend fun load() {
        try {
            val data = owner.getRepo().getScholarDetail()
            owner.getView()?.showScholarYears(year, data.scholarYears ?: emptyList())
        } catch (e: TutorApiException) {
            // On a failed request the view still gets an empty list
            owner.getView()?.showScholarYears(year, emptyList())
        }
    }
}
