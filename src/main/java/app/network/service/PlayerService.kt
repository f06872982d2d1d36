/*
 * Reads the avatar list and the talent list, each in the API envelope, from full URLs the caller
 * gives.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.AvatarDto
import com.lanrirel.domain.data.network.dto.TalentDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PlayerService {
    @GET
    suspend fun getAvatars(@Url url: String?): Response<DtoApiResponseWrapper<List<AvatarDto>>>

    @GET
    suspend fun getTalents(@Url url: String?): Response<DtoApiResponseWrapper<List<TalentDto>>>
}
