package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.mapping.DtoMapper
import app.model.Notification
import app.network.datasource.NotificationNetworkDataSource
import app.network.dto.DtoResponseWrapper
import app.result.Result
import com.lanrirel.domain.data.network.dto.NotificationPageDto
import com.lanrirel.domain.exceptions.PagingEmptyListException
import app.util.extractException

class NotificationsPagingSource(
    private val networkDataSource: NotificationNetworkDataSource,
    private val userToken: String,
) : PagingSource<String, Notification>() {

    override fun getRefreshKey(state: PagingState<String, Notification>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Notification> {
        val result = networkDataSource.getNotifications(
            token = userToken,
            limit = 50,
            paginationToken = params.key,
        )
        if (result is Result.Success) {

            @Suppress("UNCHECKED_CAST")
            val wrapper = result.data as? DtoResponseWrapper<NotificationPageDto>
            val data = wrapper?.data
            if (data != null) {
                if (data.more || !data.notifications.isNullOrEmpty()) {
                    val notifications = data.notifications
                        .map { dto -> DtoMapper.toNotification(dto) }
                    val nextKey: String? = if (data.more) data.paginationToken else null
                    val prevKey: String? = null
                    return LoadResult.Page(notifications, prevKey, nextKey)
                }
            }
            return LoadResult.Error(PagingEmptyListException())
        } else {
            val ex = extractException(result)!!
            return LoadResult.Error(ex)
        }
    }

}
