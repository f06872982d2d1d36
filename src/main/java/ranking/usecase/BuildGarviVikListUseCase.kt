/*
 * Maps each league result from the repository into a display list that always starts with a
 * global-league entry.
 */
package ranking.usecase

import android.content.Context
import app.repository.GarviVikRepository
import app.user.ValueOrEmpty
import com.lanrirel.ranking.model.GarviVikModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ranking.R
import javax.inject.Inject

class BuildGarviVikListUseCase @Inject constructor(private val context: Context, private val garviVikRepository: GarviVikRepository) {

    fun buildGarviVikList() : Flow<List<GarviVikModel>> {
        val userLeague = garviVikRepository.getLeagues()
        // The flow is cold, so every collector starts its own collection of userLeague and gets
        // one new list per upstream value.
        return flow {
            userLeague.collect{ leagues ->
                with(leagues){
                    val leaguesList = arrayListOf<GarviVikModel>()
                    leaguesList.add(GarviVikModel(
                        leagueId = 0,
                        leagueName = context.getString(R.string.global_league)
                    ))
                    // Any result other than Value still emits a list holding just the id-0 global
                    // entry, while two user leagues give three items.
                    when(this){
                        is ValueOrEmpty.Value -> this.data.forEach { leaguesList.add(it.toGarviVikModel()) }
                        else -> Unit
                    }
                    emit(leaguesList)
                }

            }
        }
    }
}
