package app.datasource

import app.model.User
import app.logging2.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An instance of [User] local data source.
 *
 * @property appPreferenceLocalDataSource The persistence layer for user [User] information.
 */
@Singleton
class UserLocalDataSource @Inject constructor(private val appPreferenceLocalDataSource: AppPreference) {

    /** A hot data-holder observable flow for user authentication access. */
    private val user = MutableStateFlow(User.createEmpty())

    /**
     * Observes the [User] current status.
     * @return A flowing [User] status observation.
     */
    fun observeUser(): Flow<User> = user

    /** @returns User authentication token. */
    suspend fun getToken() = appPreferenceLocalDataSource.getToken()

    /**
     * Clears the current token value from persistence layer.
     */
    suspend fun clearToken() {
        AppLog.instance.logKeyValue("talent", "")
        // An empty string is stored rather than the key being removed.
        appPreferenceLocalDataSource.saveToken("")
    }

    /**
     * Saves the [User] to local storage.
     * @param [value] The [User] value to save.
     */
    suspend fun saveUser(value: User) {
        // An equal user returns early, so no token is saved, nothing is logged and nothing is
        // emitted.
        if (user.value == value) return
        // An empty token never overwrites the stored one. Clearing goes through clearToken.
        if (value.token.isNotEmpty()) appPreferenceLocalDataSource.saveToken(value.token)
        AppLog.instance.logKeyValue("user", value.toString())
        user.emit(value)
    }
}
