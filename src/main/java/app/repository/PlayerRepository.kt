package app.repository

import app.coroutines.AppDispatchers
import app.logging2.AppLog
import app.mapping.DtoMapper
import app.network.datasource.PlayerNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.network.dto.AvatarDto
import com.lanrirel.domain.data.network.dto.TalentDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import config.Defaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerRepository @Inject constructor(
    private val networkDataSource: PlayerNetworkDataSource,
) {
    fun loadAvatarsList(): Flow<Result<*>> = flow {
        var response: Result<Any?> = networkDataSource.getAvatars()
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val wrapper = response.data as? DtoApiResponseWrapper<List<AvatarDto>>
            response = if (wrapper != null && wrapper.data != null) {
                val data = wrapper.data
                Result.Success(data.map { e -> DtoMapper.toAvatar(e) })
            } else {
                Result.Fail(HandledErrorTypes.DATA_NULL)
            }
        }
        emit(response)
    }.flowOn(AppDispatchers.io)

    fun loadTalentsList(): Flow<Result<*>> = flow {
        Defaults.getNullT()
        var response: Result<Any?> = networkDataSource.getTalents()
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val wrapper = response.data as? DtoApiResponseWrapper<List<TalentDto>>

            val data = wrapper?.data
            if (wrapper == null || data == null) {
                response = Result.Fail(HandledErrorTypes.DATA_NULL)
            } else {
                // talents without a valid id are skipped
                val filteredData = data.mapNotNull { talentDto ->
                    if (talentDto.id > 0)
                        DtoMapper.toTalent(talentDto)
                    else {
                        null
                    }
                }
                response = Result.Success(filteredData)
            }
        }
        emit(response)
    }.flowOn(AppDispatchers.io)

    suspend fun getTalentById(talentId: Long): Talent? {
        loadTalentsList().first().let { result ->
            if (result is Result.Success) {
                @Suppress("UNCHECKED_CAST")
                val talents = result.data!! as List<Talent>
                return talents.find { it.id == talentId }
            } else {
                if (result !is Result.Cancel) {
                    AppLog.error(TAG, result.describe())
                }
            }
        }

        return null
    }

    companion object {
        private const val TAG = "TalentsRepository"
    }
}
