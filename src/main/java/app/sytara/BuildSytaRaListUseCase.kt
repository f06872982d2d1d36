/*
 * Combines the user detail flow with the repository's leagues flow into the list rows, computed on
 * the io dispatcher through flowOn. Nothing is emitted while the user has a placeholder id. A user
 * without a named team gets one empty-state row with the no-team image and message. A user with a
 * named team gets the league rows, but only once the leagues arrive as a Value.
 */
package app.sytara

import android.content.Context
import androidx.core.content.ContextCompat
import app.common.ui.EmptyStateRecyclableView
import app.common.ui.TitleRecyclableView
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.model.GarviVik
import app.repository.GarviVikRepository
import app.user.UserDetail
import app.user.ValueOrEmpty
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import com.lanrirel.sytara.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class BuildSytaRaListUseCase @Inject constructor(
    private val context: Context,
    private val repository: GarviVikRepository,
    private val userDetail: Flow<UserDetail>
) {

    /**
     * combineTransform runs again with the latest value of both flows each time either one emits,
     * so a user or league update rebuilds the whole list.
     */
    fun buildList(): Flow<List<ListItem>> =
        userDetail
            .combineTransform(repository.getLeagues()) { user, leagues ->
                if (!user.isPlaceholderId) {
                    if (user.hasNamedTeam) {
                        // leagues are only emitted once they are available
                        if (leagues is ValueOrEmpty.Value) {
                            emit(Pair(user, leagues.data))
                        }
                    } else {
                        // Leagues are not waited for here, because they are never shown to a user
                        // without a named team.
                        emit(Pair(user, emptyList<GarviVik>()))
                    }
                }
            }
            .map { (userDetailResponse, response) ->
                if (userDetailResponse.hasNamedTeam) {
                    // The flag is read again from the paired user and picks the same branch as the
                    // transform above.
                    createListState(response)
                } else {
                    listOf<ListItem>(
                        EmptyStateRecyclableView(
                            ContextCompat.getDrawable(context, R.drawable.ic_no_team),
                            context.getString(R.string.no_team_message)
                        )
                    )
                }
            }.flowOn(AppDispatchers.io())

    /**
     * Builds the league rows. An empty list gives one empty-state row with the no-mini-leagues
     * image and message. Otherwise the result is a header title, one row per league in the given
     * order, then an end-page marker; for example, 3 leagues give 5 items.
     */
    private fun createListState(
        model: List<GarviVik>
    ): List<ListItem> {
        val ret = mutableListOf<ListItem>()
        if (model.isEmpty()) {
            ret.add(
                EmptyStateRecyclableView(
                    ContextCompat.getDrawable(context, R.drawable.ic_no_mini_leagues),
                    context.getString(R.string.no_mini_leagues_message)
                )
            )
        } else {
            val rdm = context.getString(R.string.mini_leagues_header)
            ret.add(TitleRecyclableView(rdm))
            ret.addAll(
                model.map { garviVik -> GarviVikRowMapper.toRowItem(garviVik) }
            )
            ret.add((EndPageRecyclableView()))
        }
        return ret
    }

}
