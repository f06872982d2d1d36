/*
 * Exposes the user account endpoints of a Retrofit service as suspend functions, each wrapping a
 * single service call in the apiCall or call helper inherited from BaseNetworkDataSource, together
 * with a string tag naming the request. The service is built once through the injected
 * ServiceCreator on first use and then shared by every method. Calls that take a token send it as
 * a bearer header. Most calls also send the language reported by LanguageManager when the request
 * block runs, so a language change affects later requests.
 */
package app.network.datasource

import app.network.ServiceCreator
import app.model.LocalizedTexts
import app.language.LanguageManager
import app.network.service.UserRetrofitService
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
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    /**
     * Built on first access rather than in the constructor. LazyThreadSafetyMode.NONE does no
     * locking, so the first access is expected to happen from one thread at a time.
     */
    private val service: UserRetrofitService by lazy(LazyThreadSafetyMode.NONE) { createService() }

    private fun createService(): UserRetrofitService = retrofitServiceFactory.create(
        UserRetrofitService::class.java
    )

    /**
     * Sends only the bearer header built by AuthHeaders from the token and the current language,
     * with no request body. The token-based methods below keep the same header-then-language
     * argument order and add their DTO last.
     */
    suspend fun updateProfile(token: String) = apiCall("updateUserProfileRequest") {
        service.updateProfile(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage())
    }

    suspend fun activateAccount(token: String, dto: AccountActivationRequestDto) = apiCall("activateAccountRequest") {
        service.activateAccount(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun confirmEmailChange(token: String, dto: ConfirmEmailChangeRequestDto) = apiCall("confirmEmailChangeRequest") {
        service.confirmEmailChange(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun editAvatarAndGamer(token: String, dto: EditAvatarAndGamerRequestDto) = apiCall("editAvGaRequest") {
        service.editAvatarAndGamer(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun editFantacalcioAccount(token: String, dto: EditFantacalcioAccountRequestDto) = apiCall("editFCAccRequest") {
        service.editFantacalcioAccount(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun editFavouriteTeamYobAndProvince(token: String, dto: EditFavouriteTeamYobAndProvinceRequestDto) = apiCall("editFTYobProvRequest") {
        service.editFavouriteTeamYobAndProvince(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun editGamerProfile(token: String, dto: EditGamerProfileRequestDto) = apiCall("editGamProRequest") {
        service.editGamerProfile(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    suspend fun editPassword(token: String, dto: EditPasswordRequestDto) = apiCall("editPasswordRequest") {
        service.editPassword(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    /**
     * Goes through call instead of apiCall and sends neither a token nor a language; its only
     * argument is the app name from LocalizedTexts.
     */
    suspend fun getFavouriteTeams() = call("favTeamsRequest") {
        service.getFavouriteTeams(config.getAppName())
    }

    /**
     * Also uses call, passing the build number from LocalizedTexts as its only argument.
     */
    suspend fun getProvinces() = call("provincesRequest") {
        service.getProvinces(config.getBuildNumber())
    }

    /**
     * Needs no token. The DTO is passed before the language to match the service signature,
     * whereas recoverPassword and resetPassword take the language first.
     */
    suspend fun login(dto: LoginRequestDto) = apiCall("loginRequest") {
        service.login(dto, languageManager.getCurrentLanguage())
    }

    suspend fun recoverPassword(dto: RecoverPasswordRequestDto) = apiCall("recoverPasswordRequest") {
        service.recoverPassword(languageManager.getCurrentLanguage(), dto)
    }

    /**
     * Takes the user id directly after the header and language instead of a request DTO.
     */
    suspend fun resendConfirmationEmail(token: String, userId: Long) = apiCall("resendConfEmailRequest") {
        service.resendConfirmationEmail(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), userId)
    }

    suspend fun resetPassword(dto: ResetPasswordRequestDto) = apiCall("resetPasswordRequest") {
        service.resetPassword(languageManager.getCurrentLanguage(), dto)
    }

    suspend fun setTalent(token: String, dto: SetTalentRequestDto) = apiCall("setTalentRequest") {
        service.setTalent(AuthHeaders.bearerHeader(token), languageManager.getCurrentLanguage(), dto)
    }

    /**
     * Like login, sends no token and places the DTO before the language.
     */
    suspend fun signup(dto: SignupRequestDto) = apiCall("signupRequest") {
        service.signup(dto, languageManager.getCurrentLanguage())
    }
}
