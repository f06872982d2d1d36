/*
 * Keeps the splash content in a local store and refreshes it from the network. Reads come only
 * from the local source, while updateSplashItem fetches, maps and saves the item. Both run on the
 * IO dispatcher. A read therefore sees only what an earlier update stored.
 */
package app.repository

import app.datasource.SplashLocalDataSource
import app.coroutines.AppDispatchers
import app.mapping.DtoMapper
import app.network.dto.DtoResponseWrapper
import app.network.datasource.SplashNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.local.model.SplashItem
import com.lanrirel.domain.data.network.dto.SplashItemDto
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashRepository @Inject constructor(
    private val localDataSource: SplashLocalDataSource,
    private val networkDataSource: SplashNetworkDataSource
) {
    suspend fun getSplashItem(): SplashItem? = withContext(AppDispatchers.io()) {
        localDataSource.readSplashItem()
    }

    suspend fun updateSplashItem() = withContext(AppDispatchers.io()) {
        val splashResponse = networkDataSource.getSplash()
        // A failed request saves nothing and leaves the stored item as it was.
        if (splashResponse is Result.Success) {
            // If the data is not a DtoResponseWrapper or its inner data is null, nothing is saved.
            val splash = (splashResponse.data as? DtoResponseWrapper<SplashItemDto>)?.data
            if (splash != null) {
                val splashItem = DtoMapper.toSplashItem(splash)
                localDataSource.saveSplashItem(splashItem)
            }
        }
    }
}
