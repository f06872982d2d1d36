package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.mapping.DtoMapper
import app.model.Notification2
import app.network.datasource.NotificationNetworkDataSource
import app.network.wrapper.DtoResponseWrapper
import app.result.Result
import com.lanrirel.domain.data.network.dto.NotificationPageDto
import com.lanrirel.domain.exceptions.PagingEmptyListException
import userdetail.ErrorMapper

class NotificationsPagingSource(
    private val networkDataSource: NotificationNetworkDataSource,
    private val userToken: String,
) : PagingSource<String, Notification2>() {

    private var nextToken: String? = null

    override fun getRefreshKey(state: PagingState<String, Notification2>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Notification2> {
        val result = networkDataSource.getNotifications2(
            token = userToken,
            total = 50,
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
                    val prevKey: String? = nextToken
                    nextToken = data.paginationToken
                    return LoadResult.Page(notifications, prevKey, nextKey)
                }
            }
            return LoadResult.Error(PagingEmptyListException())
        } else {
            val ex = ErrorMapper.toThrowable(result)!!
            return LoadResult.Error(ex)
        }
    }

}
