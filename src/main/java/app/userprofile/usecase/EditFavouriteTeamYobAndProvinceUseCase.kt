/*
 * Builds the favourite-team, year-of-birth and province request inline, taking userId from its own
 * argument rather than from the model. It then returns UserRepository's Result unchanged.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.domain.data.network.dto.request.EditFavouriteTeamYobAndProvinceRequestDto
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel

class EditFavouriteTeamYobAndProvinceUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * The Boolean marketingConsent is sent as an Int in the request: true becomes 1 and false
     * becomes 0.
     */
    suspend fun updateFavouriteTeamYobAndProvince(userToken: String, userId: Long, model: EditFavouriteTeamYobAndProvinceModel): Result<*> =
        userRepository.editFavouriteTeamYobAndProvince(
            userToken = userToken,
            request = EditFavouriteTeamYobAndProvinceRequestDto(
                userId          = userId,
                favouriteTeam   = model.favouriteTeam,
                yob             = model.yob,
                provinceCode    = model.provinceCode,
                marketingConsent = if(model.marketingConsent) 1 else 0
            )
        )
}
