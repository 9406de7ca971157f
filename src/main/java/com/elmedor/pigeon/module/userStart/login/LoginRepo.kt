/*
 * Wraps the account and verification HTTP endpoints used for login. Each repo method calls the
 * Retrofit LoginService, encrypting phone and secret fields with StringUtils.encrypt where shown,
 * and turns failures into TutorApiException. The wrapped methods share one pattern: an
 * HttpException with code 401 also calls NetworkHelper.handleUnauthorized, cancellation is
 * rethrown untouched, and any other Throwable is wrapped. The service is created on first use
 * through LoginServiceFactory. autoLogin is the one method left unwrapped.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.android.common.util.StringUtils
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.module.userStart.login.data.BindTrialAccountResult
import com.elmedor.pigeon.module.userStart.login.data.CurrentUserInfo
import com.elmedor.pigeon.module.userStart.login.data.LoginUser
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class LoginRepo {
    /**
     * Deferred so the Retrofit service is built only when the first request runs; lazy's default
     * mode synchronizes that creation across threads.
     */
    private val serviceLazy: Lazy<LoginService> = lazy(LoginServiceFactory)
    private val service get() = serviceLazy.value

    suspend fun loginWithPassword2(phone: String, password: String, passwordHashed: Boolean): User {
        return try {
            // The phone is always encrypted here, but the password is encrypted only when
            // passwordHashed is false; when it is true, the value is sent exactly as the caller
            // passed it.
            val pwd = if (passwordHashed) password else StringUtils.encrypt(password)
            service.loginWithPassword(StringUtils.encrypt(phone), pwd, true)
        } catch (e: HttpException) {
            // A 401 is reported to NetworkHelper.handleUnauthorized before the error is wrapped.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }

    suspend fun loginWithOtp(phone: String, verification: String): LoginUser {
        return try {
            val r = service.loginWithOtpCode(
                StringUtils.encrypt(phone),
                StringUtils.encrypt(verification),
                true
            )

            // Because the method returns Response, Retrofit does not throw on non-2xx codes, so
            // the failure is raised here to reach the same 401 check and wrapping branch.
            if (!r.isSuccessful) {
                throw HttpException(r)
            }

            // A 201 marks a newly created account, since autoRegister is sent as true; a 200, for
            // example, leaves isNewRegister false. A missing body raises HttpException with a 2xx
            // code, so it is wrapped without the 401 step.
            r.body()?.apply {
                isNewRegister = r.code() == 201
            } ?: throw HttpException(r)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }

    /**
     * There is no try/catch here: HttpException and other errors reach the caller unwrapped, and a
     * 401 does not call handleUnauthorized.
     */
    suspend fun autoLogin(token: String): User? {
        return service.autoLoginWithToken(token)
    }

    suspend fun fetchCurrentUserInfo(): CurrentUserInfo {
        return try {
            service.getCurrentUserInfo()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }

    suspend fun resetPassword2(phone: String, password: String, code: String): Boolean {
        return try {
            // Phone, password and code are sent as given, with no encryption in this method.
            service.resetPassword(phone, password, code)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }

    suspend fun sendSmsCode(phone: String, way: OtpWay) {
        return try {
            service.fetchSmsCode(StringUtils.encrypt(phone), way.value)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }

    suspend fun bindTrialAccount2(phone: String, code: String): LoginUser {
        return try {
            // A null user throws a plain Exception, which the Throwable branch turns into
            // TutorApiException.
            service.bindTrialAccount(StringUtils.encrypt(phone), StringUtils.encrypt(code)).user
                ?: throw Exception("bind trial user response null.")
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            throw TutorApiException(c)
        }
    }


    /**
     * Retrofit declaration in which the password and OTP logins share one path and differ only in
     * form fields; methods returning a body type throw HttpException on non-2xx codes.
     */
    interface LoginService {
        @FormUrlEncoded
        @POST("/accounts/android/login")
        suspend fun loginWithPassword(
            @Field("phone") username: String,
            @Field("password") password: String,
            @Field("persistent") persistent: Boolean
        ): User

        @FormUrlEncoded
        @POST("/accounts/android/login")
        suspend fun loginWithOtpCode(
            @Field("phone") username: String,
            @Field("verification") otp: String,
            @Field("autoRegister") autoRegister: Boolean
        ): Response<LoginUser>

        @FormUrlEncoded
        @POST("/accounts/android/password/reset")
        suspend fun resetPassword(
            @Field("phone") phone: String,
            @Field("password") password: String,
            @Field("verification") verification: String
        ): Boolean

        /**
         * The token goes in the query string, and this POST has no form body.
         */
        @POST("/accounts/android/login-with-token")
        suspend fun autoLoginWithToken(@Query("token") token: String): User?

        @GET("/pigeon-lesson-gateway/android/student-app-gateway/users/current/info")
        suspend fun getCurrentUserInfo(): CurrentUserInfo

        @FormUrlEncoded
        @POST("/verifier/android/sms")
        suspend fun fetchSmsCode(@Field("phone") phone: String, @Field("sendWay") sendWay: String)

        @FormUrlEncoded
        @POST("/accounts/android/trial/login")
        suspend fun bindTrialAccount(
            @Field("phone") phone: String,
            @Field("verification") code: String
        ): BindTrialAccountResult
    }
}
