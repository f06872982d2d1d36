package dashboard.usecase

import app.model.DashboardItem
import dashboard.DashboardBackgroundModel
import dashboard.DashboardModel

/**
 * Converte un [DashboardItem] nel modello UI.
 */
object TeamDashboardConverter {

    fun convertTeam(item: DashboardItem): DashboardModel {
        return createTeamModel(item)
    }

    /**
     * Crea il DashboardModel a partire dall'item.
     */
    private fun createTeamModel(dashboardItem: DashboardItem): DashboardModel {
        // Type, image and colors are copied together into the background model; no choice between
        // image and colors is made here.
        val background = DashboardBackgroundModel(
            type = dashboardItem.dashboardType,
            image = dashboardItem.backgroundImage,
            gradient = dashboardItem.backgroundColor,
        )


        // showFantacalcioLogo is always false for models built by this converter.
        return DashboardModel(
            background = background,
            sponsor = dashboardItem.sponsorItem,
            centeredImage = dashboardItem.centeredImage,
            centeredAnimation = dashboardItem.centeredAnim,
            showPlayButton = dashboardItem.showPlayButton,
            showFantacalcioLogo = false,
        )
    }


}
