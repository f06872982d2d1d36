/*
 * Three reads of menu content from full URLs the caller gives: the main menu items, then two
 * button lists for the score-competition and score menus, each in the API envelope.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.ButtonContentDto
import com.lanrirel.domain.data.network.dto.MenuItemDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface MenuService {
    @GET
    suspend fun fetchMenuItems(@Url url: String?): Response<DtoApiResponseWrapper<List<MenuItemDto>>>

    @GET
    suspend fun fetchScoreCompetitionMenu(@Url url: String?): Response<DtoApiResponseWrapper<List<ButtonContentDto>>>

    @GET
    suspend fun fetchScoreMenu(@Url url: String?): Response<DtoApiResponseWrapper<List<ButtonContentDto>>>
}
