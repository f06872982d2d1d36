package app.repository

import app.coroutines.AppDispatchers
import app.mapping.DtoMapper
import app.network.datasource.NewsNetworkDataSource
import app.network.dto.DtoResponseWrapper
import app.result.Result
import com.lanrirel.domain.data.network.dto.NewsDto
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsRepository @Inject constructor(private val networkDataSource: NewsNetworkDataSource) {

    fun getNews(): Flow<Result<*>> = flow {
        val response = networkDataSource.getNews()
        if (response is Result.Success) {

            @Suppress("UNCHECKED_CAST")
            val wrapper = response.data as? DtoResponseWrapper<NewsDto>
            val data = wrapper?.data

            if (data != null) {
                emit(Result.Success(DtoMapper.toNewsList(data)))
            } else {
                emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            }
        } else {
            emit(response)
        }
    }.flowOn(AppDispatchers.io)
}
