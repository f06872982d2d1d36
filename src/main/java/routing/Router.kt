package routing

import android.app.PendingIntent
import android.content.Context
import androidx.navigation.NavOptions
import app.base.BaseScreenFragment
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.model.WebViewBuilder
import com.lanrirel.domain.data.local.model.MatchUiModel
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.model.NavigationEntry
import com.lanrirel.domain.model.PredictionsResultUser

/** The app's navigation: screens of the main graph, activities, deep links and push intents. */
interface Router {
    fun navigateToDashboard(clearBackStack: Boolean)
    fun navigateToTalentSelection(goBackOnTalentSelected: Boolean)
    fun navigateToSupport()
    fun navigateToHome()
    fun navigateToHomeWithBottomNav(showBottomNavView: Boolean)
    fun navigateToSettings()
    fun navigateToNotificationCenter()
    fun navigateToScoreboard()
    fun openTutorialOrDashboard(navigateToDashboardOnClose: Boolean)
    fun openPredictionsResult(predictionsResultUser: PredictionsResultUser?)
    fun incrementCreditsCounter(counter: Int): Int
    fun openMainActivity()
    fun openAboutPage()
    fun openContactPage()
    fun openHelpPage()
    fun openTermsOfService()
    fun openPrivacyPolicy()
    fun openCookiePolicy()
    fun openLicensePage()
    fun openCommunityRules()
    fun openExternalLink(url: String)
    fun openWebView(builder: WebViewBuilder)
    fun buildNavOptions(clearBackStack: Boolean = false, popUpToId: Int? = null): NavOptions
    fun openNavigationEntry(parentNavigationEntry: NavigationEntry?)
    fun openLogin(context: Context)
    fun openLoginWithOptions(goBackOnClose: Boolean, goBackOnLoginSuccessfull: Boolean)
    fun openMatchDetail(matchUiModel: MatchUiModel)
    fun openJoinGarviVik(context: Context, garviVikId: Long, garviVikName: String)
    fun openAccountActivation(context: Context, code: String, username: String)
    fun openResetPassword(context: Context, code: String, username: String)
    fun openChangeEmailConfirmation(context: Context, code: String, email: String)
    fun buildRoutingIntent(routingItem: RoutingItem?): PendingIntent?
    fun showAlertDialog(context: BaseScreenFragment, requestKey: String)
    fun showAlertDialogFragment(builder: AlertDialogFragment.Builder)
    fun openAccountData()
    fun openPersonalData()
    fun openPredictionScore()
    fun openEditPassword()
    fun openCompetitionScoreMenu()
    fun openCompetitionRanking()
    fun openCompetitionBracket()
    fun openCompetitionScorer()
    fun openFantacalcioFields()
    fun openOtherOperations()
    fun openRanking(clearBackStack: Boolean)
    /** Leaves a finished onboarding step: on to home. */
    fun goNext()
    /** Back to the previous screen of the graph. */
    fun popBack()
    /** Asks to confirm the logout; the answer comes as fragment result requestKey, button 2 = log out. */
    fun openLogout(requestSource: BaseScreenFragment, requestKey: String)
    /** The e-mail confirmation screen of an account not yet activated. */
    fun openConfirmAccount()
    /** The player's own profile. */
    fun openPlayerDetail()
    /** The player's mini leagues. */
    fun openGarviVik()

    companion object {
        /** The first run's onboarding: the tutorial, which goes on to the dashboard when closed. */
        fun navigateToOnboarding(navigator: Router) = navigator.openTutorialOrDashboard(true)
    }
}
