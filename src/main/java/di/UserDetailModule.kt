/*
 * Exposes the use case's state as a singleton Flow<UserDetail>. The state property is read once,
 * and that same flow is then given to every injector.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.menu3.UserDetailUseCase
import app.user.UserDetail
import kotlinx.coroutines.flow.Flow

@Module
@InstallIn(SingletonComponent::class)
class UserDetailModule {
    @Provides
    @Singleton
    fun provideUserDetailFlow(
        userDetailUseCase: UserDetailUseCase
    ): Flow<UserDetail> {
        return userDetailUseCase.state
    }
}
