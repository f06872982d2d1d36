/*
 * Turns the repository's stream of header results into a stream of header UI models for one header
 * id. The custom flow wraps each downstream collector in a mapping collector, so every upstream
 * result yields exactly one UI model and no state is kept between collections. A successful result
 * is searched first for the requested id, then for the generic header. When neither is found, and
 * for any null or non-success result, a model with the local default image is emitted instead.
 */
package app.menu3

import android.content.Context
import app.coroutines.AppDispatchers
import app.model.HeaderItem
import app.repository.HeadersRepository
import app.res.DefaultResources
import app.res.ResIdsOne
import app.result.Result
import app.toolbar.HeaderUiModel
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class HeaderUseCase @Inject constructor(
    private val context: Context,
    private val headersRepository: HeadersRepository
) {

    fun observeHeader(id: HeaderItemIdEnum): Flow<HeaderUiModel> {
        // flowOn moves everything upstream of it onto the app dispatcher, including the mapping
        // done in the collector, because the wrapper flow sits upstream of it.
        return HeaderFlow(headersRepository.headers, id).flowOn(AppDispatchers.dispatcher())
    }

    /**
     * Each collect call builds a fresh collector around the caller's one, so separate collectors
     * of the returned flow do not share anything.
     */
    private inner class HeaderFlow(
        private val flow: Flow<Result<*>?>,
        private val id: HeaderItemIdEnum
    ) : Flow<HeaderUiModel> {

        override suspend fun collect(collector: FlowCollector<HeaderUiModel>) {
            flow.collect(HeaderCollector(collector, id))
        }
    }

    private inner class HeaderCollector(
        private val collector: FlowCollector<HeaderUiModel>,
        private val id: HeaderItemIdEnum
    ) : FlowCollector<Result<*>?> {

        override suspend fun emit(result: Result<*>?) {
            // Prefers the header matching the id, then the generic one, then the local default
            val uiModel = if (result is Result.Success) {
                // The cast is unchecked. A value that is not a list fails here, while a list of
                // another element type fails only when an element's id is read below.
                @Suppress("UNCHECKED_CAST")
                val headers = result.data as List<HeaderItem>?
                val tutorialHeader = headers?.firstOrNull { it.id == id }
                val default = headers?.firstOrNull { it.id == HeaderItemIdEnum.GENERIC }
                when {
                    tutorialHeader != null -> createHeaderItem(
                        tutorialHeader,
                        id
                    )
                    // Fallback example: if the requested id is absent but GENERIC is present, the
                    // GENERIC item's content is used while headerItemId still reports the
                    // requested id.
                    default != null -> createHeaderItem(default, id)
                    else -> defaultHeader()
                }
            } else  {
               defaultHeader()
            }
            collector.emit(uiModel)
        }

        /**
         * Sets only the requested id, the bundled default image and that id's navigation icon.
         */
        private fun defaultHeader() = HeaderUiModel(
            headerItemId = id,
            imageResourceId = DefaultResources.defaultHeaderImage,
            navigationIcon = id.navigationIcon
        )
    }

    private fun createHeaderItem(
        headerItem: HeaderItem,
        id: HeaderItemIdEnum
    ): HeaderUiModel {
        // A resource boolean picks the large or normal sponsor image. With no sponsor item, both
        // the image and the routing item are null.
        val useLargeImage = context.resources.getBoolean(ResIdsOne.resId)
        val image = if (useLargeImage) {
            headerItem.sponsorItem?.imageLarge
        } else {
            headerItem.sponsorItem?.image
        }
        // The navigation icon comes from the matched item's own id, so a GENERIC fallback shows
        // the generic icon rather than the requested id's icon.
        return HeaderUiModel(
            headerItemId = id,
            serverImage = image,
            backgroundColors = headerItem.backgroundColors,
            title = headerItem.title,
            subtitle = headerItem.subtitle,
            routingItem = headerItem.sponsorItem?.link,
            navigationIcon = headerItem.id.navigationIcon
        )
    }
}
