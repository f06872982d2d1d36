/*
 * Carries out the action named by a routing item. Most route ids map to a single router call.
 * Several open in-app web pages whose URLs are read from localized texts for the current language.
 * One opens an external link with analytics tracking, and one launches another installed app.
 * Reading a member on the when's value makes it an expression, so the compiler requires a branch
 * for every route id and adding an id breaks compilation until it is handled.
 */
package app.menu3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import app.language.LanguageManager
import app.extensions.exhaustive
import app.extensions.getLaunchIntent
import app.logging2.AppLog
import app.model.LocalizedTexts
import routing.Router
import app.res.StringResources
import com.lanrirel.domain.baseui.model.WebViewBuilder
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import javax.inject.Inject

class RoutingHandler @Inject constructor(
    private val config: LocalizedTexts,
    private val languageManager: LanguageManager,
    private val analytics: Analytics,
    private val context: Context
) {

    /**
     * debugTag is used only when logging unhandled ids. Extras are read only by the two link
     * branches: a title for in-app links and a fallback analytics tag for external links. Null
     * extras are accepted.
     */
    fun route(
        debugTag : String,
        router: Router,
        routingItem: RoutingItem,
        extras : Bundle?
    ) {
        when (routingItem.id) {
            RoutingItemIdEnum.TUTORIAL -> {
                router.openTutorialOrDashboard(false)
            }
            RoutingItemIdEnum.LINK_IN_APP -> {
                // A null link makes this branch do nothing.
                routingItem.link?.let {
                    // Missing extras or a missing title extra give an empty page title.
                    val title = extras?.getString("title") ?: ""
                    router.openWebView(
                        WebViewBuilder(url = it, pageTitle = title, analyticsScreenName = routingItem.analyticsTag)
                    )
                }
            }
            RoutingItemIdEnum.LINK_OUT_APP -> {
                routingItem.link?.let {
                    val analyticsTag = routingItem.analyticsTag
                    // The item's own analytics tag wins. The tag from extras is used only when the
                    // item has none, and no event is sent if neither exists. Tracking always
                    // happens before the link opens.
                    when {
                        analyticsTag != null -> analytics.trackEvent(analyticsTag)
                        extras != null -> {
                            val tag = extras.getString("analyticsTag")
                            if (tag != null) {
                                analytics.trackEvent(tag)
                            }
                        }
                    }
                    router.openExternalLink(it)
                }
            }
            // These ids only produce an error log under the caller's tag and trigger no
            // navigation.
            RoutingItemIdEnum.INVALID_ROUTE, RoutingItemIdEnum.EDIT_OGURY -> {
                AppLog.instance.error(
                    debugTag,
                    "routing item not handled: $routingItem"
                )
            }
            RoutingItemIdEnum.NOTIFICATION_CENTER -> {
                router.navigateToNotificationCenter()
            }
            RoutingItemIdEnum.OPEN_APP_OR_STORE -> {
                // Nothing happens when the item has no app id or when getLaunchIntent returns null
                // for it.
                routingItem.androidAppId?.let { appId ->
                    val launchIntent: Intent? = context.getLaunchIntent(appId)
                    launchIntent?.let { context.startActivity(it) }
                }
            }
            RoutingItemIdEnum.EDIT_ACCOUNT_DATA -> {
                router.openAccountData()
            }
            RoutingItemIdEnum.EDIT_PERSONAL_DATA -> {
                router.openPersonalData()
            }
            RoutingItemIdEnum.YOUR_PREDICTION_SCORE -> {
                router.openPredictionScore()
            }
            RoutingItemIdEnum.EDIT_PASSWORD -> {
                router.openEditPassword()
            }
            RoutingItemIdEnum.COMPETITION_SCORE_MENU -> {
                router.openCompetitionScoreMenu()
            }
            RoutingItemIdEnum.COMPETITION_RANKING -> {
                router.openCompetitionRanking()
            }
            RoutingItemIdEnum.COMPETITION_BRACKET -> {
                router.openCompetitionBracket()
            }
            RoutingItemIdEnum.COMPETITION_SCORER -> {
                router.openCompetitionScorer()
            }
            RoutingItemIdEnum.EDIT_FANTACALCIO_FIELDS -> {
                router.openFantacalcioFields()
            }
            RoutingItemIdEnum.OTHER_OPERATIONS -> {
                router.openOtherOperations()
            }
            RoutingItemIdEnum.REGULATION -> {
                // The URL is the localized text for the current language, and the title comes from
                // string resources. The analytics screen name may be null when the item has no
                // tag.
                router.openWebView(
                    WebViewBuilder(
                        url = config.getWarningText(languageManager.currentLanguage),
                        pageTitle = context.getString(StringResources.regulationTitle),
                        analyticsScreenName = routingItem.analyticsTag
                    )
                )
            }
            RoutingItemIdEnum.RANKING -> {
                router.openRanking(false)
            }
            RoutingItemIdEnum.PRIVACY -> {
                router.openWebView(
                    WebViewBuilder(
                        url = config.getActionText(languageManager.currentLanguage),
                        pageTitle = context.getString(StringResources.privacyTitle),
                        analyticsScreenName = routingItem.analyticsTag
                    )
                )
            }
            // Unlike the other web pages, this one is opened without a page title.
            RoutingItemIdEnum.PRIVACY_FANTACALCIO -> {
                router.openWebView(
                    WebViewBuilder(
                        url = config.getLabelText(languageManager.currentLanguage),
                        analyticsScreenName = routingItem.analyticsTag
                    )
                )
            }
            RoutingItemIdEnum.TERMS_AND_CONDITIONS -> {
                router.openWebView(
                    WebViewBuilder(
                        url = config.getErrorText(languageManager.currentLanguage),
                        pageTitle = context.getString(StringResources.termsTitle),
                        analyticsScreenName = routingItem.analyticsTag
                    )
                )
            }
            // DASHBOARD goes to home, while AVAILABLE_PREDICTIONS below uses the dashboard
            // navigation.
            RoutingItemIdEnum.DASHBOARD -> {
                router.navigateToHome()
            }
            RoutingItemIdEnum.AVAILABLE_PREDICTIONS -> {
                router.navigateToDashboard(false)
            }
        }.exhaustive
    }

    companion object {

    }
}
