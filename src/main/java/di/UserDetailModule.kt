package di

import app.menu3.UserDetailUseCase
import app.user.UserDetail
import kotlinx.coroutines.flow.Flow

class UserDetailModule {
    fun provideUserDetailFlow(
        userDetailUseCase: UserDetailUseCase
    ): Flow<UserDetail> {
        // Hands out the use case's own flow without wrapping it.
        return userDetailUseCase.state
    }
}
