/*
 * Maps each UserDetail emitted by the injected flow to a UserProfile through toUserProfile, one
 * profile per detail with no filtering, so the output follows the timing of the source flow.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.user.UserDetail
import app.userprofile.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BuildUserProfileUseCase @Inject constructor(
    private val userDetail: Flow<UserDetail>
) {

    fun buildUserProfile(): Flow<UserProfile> =
        userDetail.transformUserProfile()

    private fun Flow<UserDetail>.transformUserProfile() = map {
        it.toUserProfile()
    }
}
