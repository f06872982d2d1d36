package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.coroutines.AppDispatchers
import app.datasource.CounterLocalDataSource
import app.network.datasource.NotificationNetworkDataSource
import app.network.dto.DtoResponseWrapper
import app.result.Result
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsRepository @Inject constructor(
    private val localDataSource: CounterLocalDataSource,
    private val networkDataSource: NotificationNetworkDataSource,

) {
    fun getUnreadCount() = localDataSource.getCounter

    fun getNotifications(userToken: String) =
        Pager(
            PagingConfig(pageSize = 50, enablePlaceholders = false),
            pagingSourceFactory = { NotificationsPagingSource(networkDataSource, userToken) },
        ).flow

    suspend fun clearAll() {
        localDataSource.resetCounter()
    }

    suspend fun readAll(token: String): Result<*> = withContext(AppDispatchers.io) {
        when (val response = networkDataSource.readAll(token)) {
            is Result.Success -> {

                @Suppress("UNCHECKED_CAST")
                val wrapper = response.data as? DtoResponseWrapper<Boolean>

                val data = wrapper?.data

                if (data != null) {
                    if (data) {
                        Result.Success(null)
                    } else {
                        Result.Fail(message = "success false")
                    }
                } else {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                }
            }

            else -> response
        }
    }

    suspend fun readNotification(token: String, id: String, processedMatchId: Int): Result<*> =
        withContext(AppDispatchers.io) {
            when (val response = networkDataSource.readNotification(token, id, processedMatchId)) {
                is Result.Success -> {

                    @Suppress("UNCHECKED_CAST")
                    val wrapper = response.data as? DtoResponseWrapper<Boolean>
                    val data = wrapper?.data
                    if (data != null) {
                        if (data) {
                            Result.Success(id)
                        } else {
                            Result.Fail(message = "success false")
                        }
                    } else {
                        Result.Fail(HandledErrorTypes.DATA_NULL)
                    }
                }

                else -> response
            }
        }

    suspend fun updateNotificationCount(userToken: String): Result<*> =
        withContext(AppDispatchers.io) {
            when (val response = networkDataSource.countNotifications(userToken)) {
                is Result.Success -> {

                    @Suppress("UNCHECKED_CAST")
                    val wrapper = response.data as? DtoResponseWrapper<Int>
                    val data = wrapper?.data
                    if (data != null) {
                        localDataSource.setCounter(data as Int)
                        Result.Success(data)
                    } else {
                        Result.Fail(HandledErrorTypes.DATA_NULL)
                    }
                }

                else -> response
            }
        }
}
