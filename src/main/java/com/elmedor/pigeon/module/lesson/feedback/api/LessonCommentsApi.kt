/*
 * Wraps a Retrofit service for lesson and teacher comment endpoints in suspend functions that all
 * follow one error policy. Each wrapper calls the lazily created service, lets coroutine
 * cancellation pass through unchanged, and rethrows every other failure as TutorApiException. An
 * HTTP 401 also runs NetworkHelper.handleUnauthorized before that rethrow.
 * fetchChosenCommentsAndTags sends two requests in sequence and pairs their results, and the sort
 * order reaches the server as the text of a CommentSortType.
 */
package com.elmedor.pigeon.module.lesson.feedback.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.lesson.feedback.model.ChosenCommentsData
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LessonCommentsApi {

    @JvmField
    val serviceLazy: Lazy<LessonCommentsService> = lazy { RetrofitFactory.create(LessonCommentsService::class.java) }
    val service: LessonCommentsService get() = serviceLazy.value


    interface LessonCommentsService {

        /**
         * getComments and fetchTeacherComments take the same paging inputs, a string cursor and a
         * limit, and differ only in whether a lessonId query or a teacherId path segment selects
         * the comments.
         */
        @GET("/pigeon-live-outroom-gateway/android/comments")
        suspend fun getComments(@Query("lessonId") lessonId: Int,
                                @Query("tagId") tagId: Int,
                                @Query("sortType") sortType: String,
                                @Query("startCursor") startCursor: String,
                                @Query("limit") limit: Int
        ): ListEnvelope<CommentItem>

        @POST("/pigeon-live-outroom-gateway/android/comments/{commentId}/like")
        suspend fun likeComment(@Path("commentId") commentId: Int)

        @POST("/pigeon-live-outroom-gateway/android/comments/{commentId}/cancel-like")
        suspend fun cancelLikeComment(@Path("commentId") commentId: Int)

        @GET("/pigeon-live-outroom-gateway/android/comments/teacher/{teacherId}")
        suspend fun fetchTeacherComments(
            @Path("teacherId") teacherId: Int,
            @Query("tagId") tagId: Int,
            @Query("sortType") sortType: String,
            @Query("startCursor") startCursor: String,
            @Query("limit") limit: Int
        ): ListEnvelope<CommentItem>

        @GET("/pigeon-live-outroom-gateway/android/comments/selected")
        suspend fun getChosenComments(@Query("lessonId") lessonId: Int): ChosenCommentsData

        @GET("/pigeon-live-outroom-gateway/android/comments/teacherCommentStat")
        suspend fun fetchCommentTagsStats(@Query("teacherId") teacherId: Int): CommentTagsStat

        @GET("/pigeon-live-outroom-gateway/android/comments/lessonCommentStat")
        suspend fun getLessonCommentTagsStat(@Query("lessonId") lessonId: Int): CommentTagsStat
    }

    /**
     * The two requests run one after the other, not in parallel. If the first fails, the second is
     * never sent, and a failure in either discards both results.
     */
    suspend fun fetchChosenCommentsAndTags(lessonId: Int): ChosenCommentsAndTags {
        try {
            val first = service.getChosenComments(lessonId)
            val second = service.getLessonCommentTagsStat(lessonId)
            return ChosenCommentsAndTags(first, second)
        } catch (e: HttpException) {
            // 401 means the login is no longer valid
            if (e.code() == 401) {
                // Handling the 401 does not end the failure: execution still reaches the throw
                // below, so the caller sees a TutorApiException even after the handler runs.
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
     * Pairs the chosen comments with the tag statistics for the same lesson so they reach the
     * caller as one IData value.
     */
    data class ChosenCommentsAndTags(
        val chosenCommentsData: ChosenCommentsData,
        val tagsStat: CommentTagsStat): IData

    /**
     * This is the teacher-level counterpart of getLessonCommentTagsStat; it passes teacherId
     * straight through under the same error policy.
     */
    suspend fun fetchCommentTagsStats(teacherId: Int): CommentTagsStat {
        try {
            return service.fetchCommentTagsStats(teacherId)
        } catch (e: HttpException) {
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
    suspend fun getLessonCommentTagsStat(lessonId: Int): CommentTagsStat {
        try {
            return service.getLessonCommentTagsStat(lessonId)
        } catch (e: HttpException) {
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
     * text is the exact string sent as the sortType query, so HOT sends "hot" and ALL sends "all".
     */
    enum class CommentSortType(val text: String) {
        ALL("all"),
        HOT("hot")
    }

    suspend fun fetchTeacherComments(teacherId: Int,
                                     tagId: Int,
                                     sortType: CommentSortType,
                                     startCursor: String,
                                     limit: Int): ListEnvelope<CommentItem> {
        try {
            // The enum is turned into its text here, which keeps raw strings out of callers while
            // the service interface still takes a String.
            return service.fetchTeacherComments(teacherId, tagId, sortType.text, startCursor, limit)
        } catch (e: HttpException) {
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

    suspend fun getComments(lessonId: Int,
                   tagId: Int,
                   sortType: CommentSortType,
                   startCursorId: String,
                   limit: Int): ListEnvelope<CommentItem> {
        try {
            // startCursorId is sent unchanged under the startCursor query name.
            return service.getComments(lessonId, tagId, sortType.text, startCursorId, limit)
        } catch (e: HttpException) {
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

    suspend fun likeComment(commentId: Int) {
        try {
            // No response body is read, so a like that completes without an exception counts as
            // accepted.
            service.likeComment(commentId)
        } catch (e: HttpException) {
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
    suspend fun cancelLikeComment(commentId: Int) {
        try {
            service.cancelLikeComment(commentId)
        } catch (e: HttpException) {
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
}
