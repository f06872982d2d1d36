/*
 * Loads one league's ranking page by page for the Paging library, asking the network source for 50
 * entries per page. Each load maps the entries to Ranking items and passes the page, the page size
 * and the index to the mapper so it can place each item. Previous and next keys come from the page
 * number and the page counts the server reports. A failed request, a missing payload or an empty
 * ranking becomes LoadResult.Error instead of an empty page.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.mapping.DtoMapper
import app.model.Ranking
import app.network.datasource.RankingNetworkDataSource
import app.result.Result
import app.util.extractException
import com.lanrirel.domain.exceptions.PagingEmptyListException

class RankingPagingSource(
    private val networkDataSource: RankingNetworkDataSource,
    private val leagueId: Long
) : PagingSource<Int, Ranking>() {

    /**
     * Returning null makes a refresh start again from the first page rather than near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, Ranking>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Ranking> {
        // The first load gets a null key, so pages start at 1.
        val page = params.key ?: 1
        val rankingResponse = networkDataSource.getRanking(leagueId, page, 50)

        return if (rankingResponse is Result.Success) {
            // Ottenimento dei dati
            val dto = rankingResponse.data?.data

            if (dto != null) {
                // Verifica se la lista (e il totale) sono vuoti
                if (dto.totalPage == 0 && dto.rankingList.isNullOrEmpty()) {
                    return LoadResult.Error(PagingEmptyListException())
                }

                // Mappatura dei ranking della pagina
                val ranking = dto.rankingList.mapIndexed { index, item ->
                    DtoMapper.toRanking(item, page, 50, index)
                }

                // Calcolo se siamo alla prima o all'ultima pagina
                val prevKey = if (page == 1) null else page - 1
                // For example, currentPage 2 of totalPage 3 gives nextKey 3, while currentPage 3
                // gives null and paging stops.
                val nextKey = if (dto.currentPage < dto.totalPage) page + 1 else null

                // Successo!
                LoadResult.Page(
                    data = ranking,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(PagingEmptyListException())
            }
        } else {
            // Any result other than success is turned into the exception it carries.
            LoadResult.Error(extractException(rankingResponse)!!)
        }
    }
}
