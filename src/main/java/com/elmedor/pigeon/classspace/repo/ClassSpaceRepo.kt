/*
 * Exposes the class space feed endpoints as suspend functions. Each public method forwards its
 * arguments to the Retrofit interface declared inside the class and runs the call through
 * catching, so callers receive either the decoded body or a TutorApiException. The service is
 * built by ClassSpaceServiceFactory on the first access to service.value, and all later calls on
 * this repository instance reuse it. Only getMentionedUnreadCount replaces a missing result with a
 * default; the other methods return the response or throw.
 */
package com.elmedor.pigeon.classspace.repo

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.classspace.model.FeedItem
import com.elmedor.pigeon.classspace.modules.tapped.ClassSpaceTappedInfo
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class ClassSpaceRepo {

    /**
     * Kotlin's lazy uses its synchronized mode by default, so the factory runs once even if
     * several coroutines read value at the same time.
     */
    val service = lazy(ClassSpaceServiceFactory)

    suspend fun sendInteraction(feedId: Int, type: String, classSpaceType: String) {
        catching {
            service.value.interactive(feedId, type, classSpaceType)
        }
    }

    /**
     * Retrofit leaves a null startCursor out of the query, so the request then carries only
     * teamId, limit and classSpaceType.
     */
    suspend fun loadFeeds(
        teamId: Int,
        startCursor: String?,
        limit: Int,
        classSpaceType: String
    ): ListEnvelope<FeedItem> {
        return catching {
            service.value.getFeeds(teamId, startCursor, limit, classSpaceType)
        }
    }

    suspend fun loadTappedInfo(teamId: Int, classSpaceType: String): ClassSpaceTappedInfo {
        return catching {
            service.value.getTappedInfo(teamId, classSpaceType)
        }
    }

    suspend fun markFeedsAsRead(teamId: Int, classSpaceType: String) {
        catching {
            service.value.markFeedsRead(teamId, classSpaceType)
        }
    }

    suspend fun tapFeed(teamId: Int, classSpaceType: String) {
        catching {
            service.value.tap(teamId, classSpaceType)
        }
    }

    /**
     * Failures still throw; only a null response is turned into 0. For example, a null body
     * returns 0 and a count of 3 returns 3.
     */
    suspend fun getMentionedUnreadCount(teamId: Int, classSpaceType: String): Int {
        val result = catching {
            service.value.mentionedInfo(teamId, classSpaceType)
        }
        return result?.inSpaceMentionedUnReadCount ?: 0
    }


    suspend fun loadFeed(feedId: Int, classSpaceType: String): FeedItem {
        return catching {
            service.value.getFeed(feedId, classSpaceType)
        }
    }

    suspend fun markMentionedAsRead(teamId: Int, classSpaceType: String) {
        catching {
            service.value.markMentionedRead(teamId, classSpaceType)
        }
    }

    suspend fun loadRecommendBCInfo(gradeId: Int): OpenSessionRecommendBCInfo {
        // The recommendation type is fixed to the class space value, so callers only choose the
        // grade.
        val recommendType = "classSpace"
        return catching {
            service.value.getRecommendBCInfo(gradeId, recommendType)
        }
    }

    // Wraps request failures in TutorApiException; a 401 response is also reported to the network layer.
    private inline fun <T> catching(block: () -> T): T {
        // Because catching is inline, block can call the suspending service methods even though
        // its parameter is not marked suspend.
        try {
            return block()
        } catch (e: HttpException) {
            // A 401 is reported to NetworkHelper before the exception is wrapped, so the report
            // happens even if the caller swallows the error.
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

    /**
     * Retrofit turns each annotated suspend method into an HTTP call. Methods with no return type
     * only check that the call succeeded and discard the body.
     */
    interface ClassSpaceService {

        /**
         * 发送互动
         */
        @POST("/pigeon-lesson-gateway/android/feed/interaction")
        suspend fun interactive(
            @Query("feedId") feedId: Int,
            @Query("type") type: String,
            @Query("classSpaceType") classSpaceType: String
        )

        /**
         * 获取班级空间动态列表
         */
        @GET("/pigeon-lesson-gateway/android/feed/class-space")
        suspend fun getFeeds(
            @Query("teamId") teamId: Int,
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int,
            @Query("classSpaceType") classSpaceType: String
        ): ListEnvelope<FeedItem>

        /**
         * 获取拍手信息
         */
        @GET("/pigeon-lesson-gateway/android/feed/class-space/interaction")
        suspend fun getTappedInfo(
            @Query("teamId") teamId: Int,
            @Query("classSpaceType") classSpaceType: String
        ): ClassSpaceTappedInfo

        /**
         * 标记班级空间动态已读
         */
        @POST("/pigeon-lesson-gateway/android/feed/mark/read")
        suspend fun markFeedsRead(
            @Query("teamId") teamId: Int,
            @Query("classSpaceType") classSpaceType: String
        )

        /**
         * 拍手
         */
        @POST("/pigeon-lesson-gateway/android/feed/class-space/interaction")
        suspend fun tap(
            @Query("teamId") teamId: Int,
            @Query("classSpaceType") classSpaceType: String
        )

        /**
         * 获取动态消息
         */
        @GET("/pigeon-lesson-gateway/android/feed/{feedId}")
        suspend fun getFeed(
            @Path("feedId") feedId: Int,
            @Query("classSpaceType") classSpaceType: String
        ): FeedItem

        /**
         * The nullable return type lets a null body reach getMentionedUnreadCount, which then
         * yields 0.
         */
        @GET("/pigeon-lesson-gateway/android/feed/self/stat")
        suspend fun mentionedInfo(
            @Query("teamId") teamId: Int,
            @Query("classSpaceType") classSpaceType: String
        ): MentionedInfo?

        @POST("/pigeon-lesson-gateway/android/feed/in-space/mark/read")
        suspend fun markMentionedRead(
            @Query("teamId") teamId: Int,
            @Query("classSpaceType") classSpaceType: String
        )

        /**
         * Unlike the feed calls, this endpoint takes no teamId or classSpaceType.
         */
        @GET("/pigeon-lesson-gateway/android/recommend/marketing/open-session")
        suspend fun getRecommendBCInfo(
            @Query("gradeId") gradeId: Int,
            @Query("recommendType") recommendType: String
        ): OpenSessionRecommendBCInfo
    }
}
