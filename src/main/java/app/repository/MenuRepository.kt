/*
 * Supplies three menu lists as flows, each backed by its own call on the menu network source: the
 * main menu items, the score competition buttons and the score buttons. All three share one shape.
 * They emit a single Result on the IO dispatcher, map a successful list to domain objects, and
 * turn a missing wrapper or missing data into a DATA_NULL failure. Any other result is passed
 * through unchanged.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.mapping.toButtonContent
import app.mapping.toMenuItem
import app.network.datasource.MenuNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.network.dto.ButtonContentDto
import com.lanrirel.domain.data.network.dto.MenuItemDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuRepository @Inject constructor(
    private val networkDataSource: MenuNetworkDataSource
) {

    /**
     * A cold flow held as a property, so every collection issues a new getMenuItems request.
     */
    val menuItems = flow<Result<*>>{
        networkDataSource.getMenuItems().apply {
            if(this is Result.Success){
                emit((data as DtoApiResponseWrapper<List<MenuItemDto>>?)?.data?.let{
                    // Each MenuItemDto becomes a menu item in order. An empty list gives Success
                    // with an empty list.
                    Result.Success(it.map {item ->  item.toMenuItem()})
                } ?: kotlin.run {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                })
            } else{
                emit(this)
            }
        }
    }.flowOn(AppDispatchers.IO)

    /**
     * Builds a new flow per call. Both this and getScoreMenu map ButtonContentDto lists with
     * toButtonContent; they differ only in the network call.
     */
    fun getScoreCompetitionMenu() = flow<Result<*>> {
        networkDataSource.getScoreCompetitionMenu().apply{
            if (this is Result.Success) {
                emit((data as DtoApiResponseWrapper<List<ButtonContentDto>>?)?.data?.let{
                    Result.Success(it.map { item -> item.toButtonContent() })
                } ?: kotlin.run {
                    // Reached when the success carries a null wrapper or null data.
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                })
            } else {
                emit(this)
            }
        }
    }.flowOn(AppDispatchers.IO)

    /**
     * Same unwrapping and error handling as getScoreCompetitionMenu, but sourced from
     * getScoreMenu.
     */
    fun getScoreMenu() = flow<Result<*>>{
        networkDataSource.getScoreMenu().apply {
            if (this is Result.Success) {
                emit((data as DtoApiResponseWrapper<List<ButtonContentDto>>?)?.data?.let{
                    Result.Success(it.map { item -> item.toButtonContent() })
                } ?: kotlin.run{
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                })
            } else {
                // Non-success results are emitted as received.
                emit(this)
            }
        }
    }.flowOn(AppDispatchers.IO)


}
