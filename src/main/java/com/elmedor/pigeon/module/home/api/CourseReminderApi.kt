/*
 * Fetches a grade's course reminder through a Retrofit service and rethrows failures as
 * TutorApiException.
 */
package com.elmedor.pigeon.module.home.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.home.model.CourseReminder
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

class CourseReminderApi {
  /**
   * The Retrofit service is built on the first fetch and reused after that.
   */
  private val service: ReminderService by lazy {
    RetrofitFactory.createRetrofit()
      .create(ReminderService::class.java)
  }

  suspend fun fetchCourseReminder(gradeId: Int): CourseReminder {
    try {
      return service.getCourseReminder(gradeId)
    } catch (e: HttpException) {
      // A 401 first runs the shared unauthorized handling, then is wrapped and thrown like any
      // other HTTP error.
      if (e.code() == 401) {
        NetworkHelper.handleUnauthorized("")
      }
      throw TutorApiException(e)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      throw TutorApiException(e)
    }
  }

  interface ReminderService {
    @GET("/pigeon-live-gateway/android/users/current/episodes/reminder")
    suspend fun getCourseReminder(
      @Query("gradeId") gradeId: Int
    ): CourseReminder
  }
}
