/*
 * Retrofit turns each suspend method into one HTTP call: relative paths resolve against the
 * client's base URL, while the two @Url methods take whatever address the caller passes. Every
 * method but those two sends a fixed x-api-key header plus the caller's Accept-Language value.
 * Results come back as Retrofit Response objects, so a non-2xx status does not throw; callers must
 * check isSuccessful and read body(), which is null on failure. Most answers arrive inside
 * DtoApiResponseWrapper, while the two list calls return bare JSON arrays.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.FavouriteTeamDto
import com.lanrirel.domain.data.network.dto.ProvinceDto
import com.lanrirel.domain.data.network.dto.UserDto
import com.lanrirel.domain.data.network.dto.request.AccountActivationRequestDto
import com.lanrirel.domain.data.network.dto.request.ConfirmEmailChangeRequestDto
import com.lanrirel.domain.data.network.dto.request.EditAvatarAndGamerRequestDto
import com.lanrirel.domain.data.network.dto.request.EditFantacalcioAccountRequestDto
import com.lanrirel.domain.data.network.dto.request.EditFavouriteTeamYobAndProvinceRequestDto
import com.lanrirel.domain.data.network.dto.request.EditGamerProfileRequestDto
import com.lanrirel.domain.data.network.dto.request.EditPasswordRequestDto
import com.lanrirel.domain.data.network.dto.request.LoginRequestDto
import com.lanrirel.domain.data.network.dto.request.RecoverPasswordRequestDto
import com.lanrirel.domain.data.network.dto.request.ResetPasswordRequestDto
import com.lanrirel.domain.data.network.dto.request.SetTalentRequestDto
import com.lanrirel.domain.data.network.dto.request.SignupRequestDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Account calls. The authenticated ones take "Bearer <token>"; every profile edit answers with the
 * whole updated user. Favourite teams and provinces are raw lists read from a full URL.
 */
interface UserRetrofitService {
    /**
     * A GET with no body: the user returned is whatever the server holds for the token, and
     * nothing local is sent.
     */
    @Headers("x-api-key: key")
    @GET("user/profile")
    suspend fun updateProfile(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String
    ): Response<DtoApiResponseWrapper<UserDto>>

    /**
     * Needs both the token and an AccountActivationRequestDto body, and answers with a wrapped
     * UserDto.
     */
    @Headers("x-api-key: key")
    @POST("user/activate")
    suspend fun activateAccount(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: AccountActivationRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @POST("user/email/confirm")
    suspend fun confirmEmailChange(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: ConfirmEmailChangeRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    /**
     * The PUT calls from here through setTalent share one shape: token, language, a request body,
     * and a wrapped UserDto back.
     */
    @Headers("x-api-key: key")
    @PUT("user/gamer/avatar")
    suspend fun editAvatarAndGamer(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: EditAvatarAndGamerRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @PUT("user/account")
    suspend fun editFantacalcioAccount(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: EditFantacalcioAccountRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @PUT("user/preferences")
    suspend fun editFavouriteTeamYobAndProvince(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: EditFavouriteTeamYobAndProvinceRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @PUT("user/gamer")
    suspend fun editGamerProfile(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: EditGamerProfileRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @PUT("user/password")
    suspend fun editPassword(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: EditPasswordRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @PUT("user/talent")
    suspend fun setTalent(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body dto: SetTalentRequestDto
    ): Response<DtoApiResponseWrapper<UserDto>>

    /**
     * No API-key or language header here, and no wrapper: the body parses straight into a list of
     * FavouriteTeamDto.
     */
    @GET
    suspend fun getFavouriteTeams(@Url url: String?): Response<List<FavouriteTeamDto>>

    /**
     * Same shape as getFavouriteTeams, with ProvinceDto items.
     */
    @GET
    suspend fun getProvinces(@Url url: String?): Response<List<ProvinceDto>>

    /**
     * Takes no Authorization header; the body is the first parameter here, so positional callers
     * must follow this order, unlike the authenticated calls.
     */
    @Headers("x-api-key: key")
    @POST("user/login")
    suspend fun login(
        @Body dto: LoginRequestDto,
        @Header("Accept-Language") lang: String
    ): Response<DtoApiResponseWrapper<UserDto>>

    @Headers("x-api-key: key")
    @POST("user/signup")
    suspend fun signup(
        @Body dto: SignupRequestDto,
        @Header("Accept-Language") lang: String
    ): Response<DtoApiResponseWrapper<UserDto>>

    /**
     * Unauthenticated; the wrapper holds only a Boolean rather than a user.
     */
    @Headers("x-api-key: key")
    @POST("user/password/recover")
    suspend fun recoverPassword(
        @Header("Accept-Language") lang: String,
        @Body dto: RecoverPasswordRequestDto
    ): Response<DtoApiResponseWrapper<Boolean>>

    @Headers("x-api-key: key")
    @POST("user/password/reset")
    suspend fun resetPassword(
        @Header("Accept-Language") lang: String,
        @Body dto: ResetPasswordRequestDto
    ): Response<DtoApiResponseWrapper<Boolean>>

    /**
     * userId fills the {userId} path segment, so 42 gives user/42/confirmation-email; token and
     * language go as headers, and a wrapped Boolean comes back.
     */
    @Headers("x-api-key: key")
    @POST("user/{userId}/confirmation-email")
    suspend fun resendConfirmationEmail(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("userId") userId: Long
    ): Response<DtoApiResponseWrapper<Boolean>>
}
