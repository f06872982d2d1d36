package ranking.usecase

import app.model.GarviVik
import com.lanrirel.ranking.model.GarviVikModel

/**
 * Only garviVikId and name are copied into the model.
 */
fun GarviVik.toGarviVikModel() = GarviVikModel(
    leagueId = garviVikId,
    leagueName = name
)
