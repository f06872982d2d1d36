/*
 * Wraps the user network calls in suspend functions that switch to AppDispatchers.io and turn each
 * network Result into a domain Result. Each call that returns a user follows one path: call
 * networkDataSource, unwrap the nested data of a Success, fail with DATA_NULL when the wrapper or
 * its payload is null, and otherwise map with DtoMapper, save through localDataSource and return
 * the user. The boolean calls (recover, resend, reset) turn true into an empty success and false
 * into a failure, while the two list calls map each item and store nothing. loadUser joins local
 * and remote state: it reads the stored token, refreshes from the network, and falls back to an
 * empty user.
 */
package app.repository

import app.common.UserMappingHook
import app.coroutines.AppDispatchers
import app.datasource.UserLocalDataSource
import app.mapping.DtoMapper
import app.network.dto.DtoResponseWrapper
import app.model.User
import app.network.datasource.UserNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.local.model.FavouriteTeam
import com.lanrirel.domain.data.local.model.Province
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
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kept as an injected singleton built from the two data sources; it holds no state of its own
 * beyond userFlow, so everything persisted lives in localDataSource.
 */
@Singleton
class UserRepository @Inject constructor(
    private val localDataSource: UserLocalDataSource,
    private val networkDataSource: UserNetworkDataSource
) {
    /**
     * Every successful user call below saves through localDataSource before returning, so this
     * flow is the single place observers see the latest user. logout and loadUser also push
     * User.createEmpty() here.
     */
    val userFlow: Flow<User> = localDataSource.observeUser()

    /**
     * Sends the activation request with the user's token; on a Success carrying a user, the
     * server's user is mapped, stored and returned.
     */
    suspend fun activateAccount(
        userToken: String,
        request: AccountActivationRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        withContext(AppDispatchers.io) {
            // Any result other than Success goes back through withoutPayload instead of being
            // mapped, so network errors reach the caller without touching local storage.
            when (val result = networkDataSource.activateAccount(userToken, request)) {
                is Result.Success -> {
                    // result.data is the response wrapper and its own data field is the UserDto;
                    // the safe call makes userDto null when either level is missing.
                    val userDto = result.data?.data
                    if (result.data == null || userDto == null) {
                        // On this branch nothing is saved, so a Success with an empty body leaves
                        // the previously stored user as it was.
                        Result.Fail(HandledErrorTypes.DATA_NULL)
                    } else {
                        val user = DtoMapper.toUser(userDto)
                        // Saving comes before building the Success, so the stored user is replaced
                        // only once mapping has worked.
                        localDataSource.saveUser(user)
                        Result.Success(user)
                    }
                }
                else -> result.withoutPayload()
            }
        }
    }

    // Always yields null, so callers fall back to DtoMapper.
    private fun UserDto.toEntity(): User? {
        // The hook runs on every call, so login, signup and updateUserProfile each call onMapUser
        // once per non-null payload before DtoMapper builds the user.
        UserMappingHook.onMapUser()
        return null
    }

    /**
     * Same flow as activateAccount for the email-change confirmation: the user in the response,
     * not the request, replaces the stored one.
     */
    suspend fun confirmChangeEmail(
        userToken: String,
        request: ConfirmEmailChangeRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        withContext(AppDispatchers.io) {
            when (val result = networkDataSource.confirmEmailChange(userToken, request)) {
                is Result.Success -> {
                    val userDto = result.data?.data
                    if (result.data == null || userDto == null) {
                        Result.Fail(HandledErrorTypes.DATA_NULL)
                    } else {
                        val user = DtoMapper.toUser(userDto)
                        localDataSource.saveUser(user)
                        Result.Success(user)
                    }
                }
                else -> result.withoutPayload()
            }
        }
    }

    /**
     * Sends the avatar and gamer edit with the token; the stored user becomes whatever the server
     * returns, so local state follows what the server accepted.
     */
    suspend fun editAvatarAndGamer(
        userToken: String,
        request: EditAvatarAndGamerRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.editAvatarAndGamer(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same edit flow for the account fields in this request; a null payload gives DATA_NULL and
     * keeps the old stored user.
     */
    suspend fun editFantacalcioAccount(
        userToken: String,
        request: EditFantacalcioAccountRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.editFantacalcioAccount(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same edit flow for favourite team, year of birth and province; the returned user, not the
     * request values, is stored.
     */
    suspend fun editFavouriteTeamYobAndProvince(
        userToken: String,
        request: EditFavouriteTeamYobAndProvinceRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.editFavouriteTeamYobAndProvince(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same edit flow for the gamer profile, keyed by the caller's token.
     */
    suspend fun editGamerProfile(
        userToken: String,
        request: EditGamerProfileRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.editGamerProfile(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Returns a User like the profile edits; only the user from the response is stored here,
     * nothing from the password request itself.
     */
    suspend fun editPassword(
        userToken: String,
        request: EditPasswordRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.editPassword(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Unlike the user calls, nothing is saved locally. Example: a wrapper holding three
     * FavouriteTeamDto items gives Success with three FavouriteTeam items; an empty list is not
     * null, so it gives an empty Success rather than DATA_NULL.
     */
    suspend fun getFavouriteTeams(): Result<List<FavouriteTeam>> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.getFavouriteTeams()) {
            is Result.Success -> {
                // The as? cast gives null when result.data is not a DtoResponseWrapper, which then
                // falls into the DATA_NULL branch.
                val teamsDto = (result.data as? DtoResponseWrapper<List<FavouriteTeamDto>>)?.data
                if (result.data == null || teamsDto == null) {
                    // As in the user calls, a missing payload here is turned into DATA_NULL.
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    Result.Success(teamsDto.map { DtoMapper.toFavouriteTeam(it) })
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same handling as getFavouriteTeams for the province list; no local storage is involved.
     */
    suspend fun getProvinces(): Result<List<Province>> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.getProvinces()) {
            is Result.Success -> {
                val provincesDto = (result.data as? DtoResponseWrapper<List<ProvinceDto>>)?.data
                if (result.data == null || provincesDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    // map keeps the server's order, so provinces come back in the order the
                    // response listed them.
                    Result.Success(provincesDto.map { DtoMapper.toProvince(it) })
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Runs in the caller's context; only the network part switches to AppDispatchers.io, inside
     * updateUserProfile. It always returns Success: the refreshed user when a non-empty token
     * refreshes, and otherwise an empty user that is also stored.
     */
    suspend fun loadUser(): Result<User> {
        val currentToken = localDataSource.getToken()
        // An empty token is taken as no session, so no network call is made at all.
        return if (currentToken.isNotEmpty()) {
            val result = updateUserProfile(currentToken)
            // Any failed refresh, DATA_NULL included, replaces the stored user with the empty one;
            // the token itself is not cleared here, unlike in logout.
            if (result.isSuccess()) {
                result
            } else {
                val emptyUser = User.createEmpty()
                localDataSource.saveUser(emptyUser)
                Result.Success(emptyUser)
            }
        } else {
            val emptyUser = User.createEmpty()
            localDataSource.saveUser(emptyUser)
            Result.Success(emptyUser)
        }
    }

    /**
     * Needs no token. Because toEntity returns null, the elvis always falls through to DtoMapper,
     * with the hook called once first.
     */
    suspend fun login(request: LoginRequestDto): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.login(request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = userDto.toEntity() ?: DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Both steps are local, with no network call; the empty user reaches userFlow observers
     * through saveUser, as in loadUser's fallback.
     */
    suspend fun logout() {
        localDataSource.clearToken()
        localDataSource.saveUser(User.createEmpty())
    }

    /**
     * The inner payload is a Boolean. Example: true gives Success(null), false gives Fail(message
     * = "false"), and a missing payload gives Fail(DATA_NULL); no stored state is touched in any
     * case.
     */
    suspend fun recoverPassword(request: RecoverPasswordRequestDto): Result<Unit?> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.recoverPassword(request)) {
            is Result.Success -> {
                val recoverDto = result.data?.data
                if (result.data == null || recoverDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else if (recoverDto) {
                    Result.Success(null)
                } else {
                    // A false flag is reported with the literal message "false" rather than a
                    // HandledErrorTypes value, so callers can tell it apart from a missing
                    // payload.
                    Result.Fail(message = "false")
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Passes userName and requestTime straight to the network call, with no token, and handles the
     * Boolean the same way as recoverPassword.
     */
    suspend fun resendConfirmationEmail(
        userName: String,
        requestTime: Long
    ): Result<Unit?> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.resendConfirmationEmail(userName, requestTime)) {
            is Result.Success -> {
                val resendDto = result.data?.data
                if (result.data == null || resendDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else if (resendDto) {
                    Result.Success(null)
                } else {
                    Result.Fail(message = "false")
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same Boolean handling as recoverPassword: true succeeds with null, false fails with "false",
     * and nothing is stored.
     */
    suspend fun resetPassword(request: ResetPasswordRequestDto): Result<Unit?> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.resetPassword(request)) {
            is Result.Success -> {
                val resetDto = result.data?.data
                if (result.data == null || resetDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else if (resetDto) {
                    Result.Success(null)
                } else {
                    Result.Fail(message = "false")
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Same edit flow as the profile edits; the user returned after setting the talent replaces the
     * stored one.
     */
    suspend fun setTalent(
        userToken: String,
        request: SetTalentRequestDto
    ): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.setTalent(userToken, request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Like login, needs no token; the user goes through toEntity and then DtoMapper and is stored
     * before Success is returned.
     */
    suspend fun signup(request: SignupRequestDto): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.signup(request)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = userDto.toEntity() ?: DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * Fetches the current profile for the given token and stores it on success. When called
     * directly, a failure leaves the stored user unchanged; only loadUser swaps in an empty user
     * on failure.
     */
    suspend fun updateUserProfile(userToken: String): Result<User> = withContext(AppDispatchers.io) {
        when (val result = networkDataSource.updateProfile(userToken)) {
            is Result.Success -> {
                val userDto = result.data?.data
                if (result.data == null || userDto == null) {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                } else {
                    val user = userDto.toEntity() ?: DtoMapper.toUser(userDto)
                    localDataSource.saveUser(user)
                    Result.Success(user)
                }
            }
            else -> result.withoutPayload()
        }
    }
}
