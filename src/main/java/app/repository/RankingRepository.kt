/*
 * Exposes a league's ranking as a flow of paged data built on RankingPagingSource, with 50 items
 * per page and no placeholders.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.Ranking
import app.network.datasource.RankingNetworkDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankingRepository @Inject constructor(
    private val networkDataSource: RankingNetworkDataSource
) {

    /**
     * The Pager asks its factory for a fresh source after every invalidation, so each call here
     * builds a new RankingPagingSource.
     */
    private fun createPagingSource(leagueId: Long) = RankingPagingSource(
        networkDataSource = networkDataSource,
        leagueId = leagueId
    )

    fun pagingData(leagueId: Long): Flow<PagingData<Ranking>> =
        Pager(
            config = PagingConfig(
                pageSize = 50, // getRanking loads per page
                enablePlaceholders = false
            ),
            pagingSourceFactory = { createPagingSource(leagueId) }
        ).flow
}
