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
            backgroundImage = dashboardItem.backgroundImage,
            backgroundColors = dashboardItem.backgroundColors,
        )


        // isActiveEvent is always false for models built by this converter.
        return DashboardModel(
            backgroundModel = background,
            sponsorItem = dashboardItem.sponsorItem,
            centeredImage = dashboardItem.centeredImage,
            centeredAnim = dashboardItem.centeredAnim,
            showPlayButton = dashboardItem.showPlayButton,
            isActiveEvent = false,
        )
    }


}
