/*
 * Turns the repository's dashboard item stream into UI dashboard models, converting only
 * successful results.
 */
package dashboard.usecase

import app.model.DashboardItem
import app.repository.DashboardRepository
import app.result.Result
import dashboard.DashboardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Raccoglie e converte l'item della dashboard nel modello per l'UI.
 */
class DashboardModelFlow @Inject constructor(private val dashboardRepository: DashboardRepository) {

    fun observeModel(): Flow<Result<DashboardModel>> {
        return dashboardRepository.loadDashboardItem().map { result ->
            if (result is Result.Success) {
                Result.Success(TeamDashboardConverter.convertTeam(result.data as DashboardItem))
            } else {
                // Any non-success result is passed on as the same object, re-typed to the model
                // result type; the cast is unchecked because generics are erased.
                @Suppress("UNCHECKED_CAST")
                result as Result<DashboardModel>
            }
        }
    }
}
