/*
 * Fetches three menus through one MenuService built on first use. Each method notifies its own
 * Defaults hook, then runs apiCall with a distinct label and a parameter text picked by the
 * current language, so the three differ only in hook, label, text getter and service method.
 */
package app.network.datasource

import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.MenuService
import app.language.LanguageManager
import app.result.Result
import config.Defaults
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuNetworkDataSource @Inject constructor(
    private val serviceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts,
) : BaseNetworkDataSource() {
    private val menuService by lazy(LazyThreadSafetyMode.NONE) {
        serviceFactory.create(MenuService::class.java)
    }

    suspend fun getMenuItems(): Result<*> {
        Defaults.onMenuItemsRequest()
        return apiCall("menuItemsRequest") {
            val param = config.getDescriptionText(languageManager.getLanguage())
            menuService.fetchMenuItems(param)
        }
    }

    suspend fun getScoreCompetitionMenu(): Result<*> {
        Defaults.onScoreCompetitionMenuRequest()
        return apiCall("scoreCompetitionMenuRequest") {
            // Uses the hint text, unlike the description text for menu items and the retry text
            // for the score menu.
            val param = config.getHintText(languageManager.getLanguage())
            menuService.fetchScoreCompetitionMenu(param)
        }
    }

    suspend fun getScoreMenu(): Result<*> {
        Defaults.onScoreMenuRequest()
        return apiCall("scoreMenuRequest") {
            val param = config.getRetryText(languageManager.getLanguage())
            menuService.fetchScoreMenu(param)
        }
    }
}
