package app.datasource

import app.datastore2.AppPreferenceDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app preferences (DataStore file "app") in the forms the callers use. The synchronous
 * members block until the DataStore has answered.
 */
@Singleton
class AppPreference @Inject constructor(private val dataStore: AppPreferenceDataStore) {

    /** An empty string when no user is signed in. */
    suspend fun getToken(): String = dataStore.userToken.first()

    suspend fun saveToken(token: String) {
        dataStore.setUserToken(token)
    }

    /** 0 before the first start. */
    val savedVersionCode: Long
        get() = runBlocking { dataStore.appVersionCode.first() }

    suspend fun saveVersionCode(versionCode: Long) {
        dataStore.setAppVersionCode(versionCode)
    }

    /** 0 until the first review request. */
    var lastReviewRequestTime: Long
        get() = runBlocking { dataStore.requestReviewTimestamp.first() }
        set(value) = runBlocking { dataStore.setRequestReviewTimestamp(value) }

    /** The time the sponsor splash was last shown. */
    val timestampFlow: Flow<Long>
        get() = dataStore.splashTimestamp

    suspend fun saveLastUpdated(timestamp: Long) {
        dataStore.setSplashTimestamp(timestamp)
    }

    /** True once the tutorial was shown or skipped. */
    fun isOnboardingCompleted(): Boolean = runBlocking { dataStore.tutorialShown.first() }

    suspend fun setTutorialSkipped(skipped: Boolean) {
        dataStore.setTutorialShown(skipped)
    }
}
