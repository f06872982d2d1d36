/*
 * Turns the app's navigation requests into Android navigation. Most methods call navigate on the
 * NavController of the host activity's nav_host_fragment, each with the shared slide animations
 * from buildNavOptions. Others start activities by Intent, fire deep-link URIs through
 * launchIntent, or build PendingIntents from a RoutingItem. navController is looked up only on
 * first use, so the Intent-only methods work from any Context. Anything that touches navController
 * needs the Router to be built with the Activity that hosts the graph. Back-stack clearing is
 * decided in one place, buildNavOptions, and callers ask for it by passing clearBackStack true.
 */
package router

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import android.app.Activity
import app.base.BaseScreenFragment
import app.extensions.canResolve
import app.logging2.AppLog
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.model.WebViewBuilder
import com.lanrirel.domain.data.local.model.MatchUiModel
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.domain.model.NavigationEntry
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.onboarding.fragment.EmailNotConfirmedFragment
import com.lanrirel.special.activity.CreditsActivity
import com.lanrirel.tutorial.activity.TutorialActivity
import com.lanrirel.willy.MainActivity
import com.lanrirel.willy.R
import dialog.showDialogIfActive
import webview.WebViewFragmentArgs

class Router(private val context: Context) : routing.Router {
    /**
     * Used only as the log tag when openExternalLink finds no activity for a URL.
     */
    private val tag: String = "Router"
    /**
     * Resolved on first use only, so the Intent-based methods work from any Context. The cast
     * throws ClassCastException unless context is an Activity. LazyThreadSafetyMode.NONE does
     * no locking, so first access must come from a single thread.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) { Navigation.findNavController(context as Activity, R.id.nav_host_fragment)}

    /**
     * popUpToId is the dashboard itself. When clearBackStack is true, an existing
     * availablePredictions entry and everything above it are popped before the new one is pushed,
     * so the dashboard is never stacked twice.
     */
    override fun navigateToDashboard(clearBackStack : Boolean) {
        navController.navigate(R.id.availablePredictions, null, buildNavOptions(clearBackStack, R.id.availablePredictions))
    }

    /**
     * The two cases differ in more than the argument. With true, the back stack is kept and
     * goBackOnSuccess is passed so the destination can return. With false, no argument is sent and
     * the stack is cleared.
     */
    override fun navigateToTalentSelection(goBackOnTalentSelected: Boolean){
        if (goBackOnTalentSelected){
            navController.navigate(R.id.competitionMenu, bundleOf("goBackOnSuccess" to true), buildNavOptions())
        } else {
            navController.navigate(R.id.competitionMenu, null, buildNavOptions(true))
        }
    }

    override fun navigateToSupport() {
        navController.navigate(R.id.supportFragment, null, buildNavOptions())
    }

    override fun navigateToHome() {
        // Only MainActivity hosts the graph; from any other activity home is MainActivity itself.
        if (context is MainActivity) {
            navController.navigate(R.id.homeMenu, null, buildNavOptions(true))
        } else {
            openMainActivity()
        }
    }

    override fun navigateToHomeWithBottomNav(showBottomNavView: Boolean) {
        val args : Bundle = Bundle().apply {
            putBoolean("showBottomNavView", showBottomNavView)
        }
        navController.navigate(R.id.homeMenu, args, buildNavOptions())
    }

    override fun navigateToSettings() {
        navController.navigate(R.id.settingsMenu, null, buildNavOptions(true))
    }

    override fun navigateToNotificationCenter() {
        navController.navigate(R.id.notificationCenter, null, buildNavOptions())
    }

    override fun navigateToScoreboard() {
        navController.navigate(R.id.scoreboard, null, buildNavOptions())
    }

    /**
     * Inside MainActivity the tutorial is opened as a graph destination and gets
     * navigate_to_dashboard_on_close. Elsewhere it is started by Intent in a fresh task, and no
     * navigate_to_dashboard_on_close extra is sent.
     */
    override fun openTutorialOrDashboard(navigateToDashboardOnClose : Boolean) {
        if(context is MainActivity) {
            val args = Bundle().apply {
                putBoolean("navigate_to_dashboard_on_close", navigateToDashboardOnClose)
            }
            navController.navigate(R.id.tutorialActivity, args, buildNavOptions())
        } else {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
    /**
     * A null predictionsResultUser is still put under user_result, so the destination receives the
     * key with a null value.
     */
    override fun openPredictionsResult(predictionsResultUser: PredictionsResultUser?) {
        val args = bundleOf("user_result" to predictionsResultUser)
        navController.navigate(R.id.predictionsResultFragment, args, buildNavOptions())
    }

    // Opens the credits screen once the counter reaches 6, then restarts counting.
    override fun incrementCreditsCounter(counter: Int): Int {
        var count = counter
        // The caller must store the returned value and pass it back on the next call. Starting
        // from 0, six calls return 1 through 6, and the seventh sees 6, opens CreditsActivity and
        // returns 0. A counter passed in above 6 only keeps growing.
        if (count == 6) {
            this.context.startActivity(Intent(this.context, CreditsActivity::class.java))
            count = 0
        } else {
            count += 1
        }
        return count
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task, so MainActivity becomes its only activity.
     * NEW_TASK also lets this work from a non-Activity Context.
     */
    override fun openMainActivity() {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }

    /**
     * navigate(Uri) needs a deep link in the graph that matches the string resource, and
     * NavController throws IllegalArgumentException when none does. The same holds for the other
     * page openers below and for openNavigationEntry.
     */
    override fun openAboutPage() {
        val webPage = context.getString(R.string.about_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openContactPage() {
        val webPage = context.getString(R.string.contact_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openHelpPage() {
        val webPage = context.getString(R.string.help_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openTermsOfService() {
        val webPage = context.getString(R.string.terms_of_service_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openPrivacyPolicy() {
        val webPage = context.getString(R.string.privacy_policy_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openCookiePolicy() {
        val webPage = context.getString(R.string.cookie_policy_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openLicensePage() {
        val webPage = context.getString(R.string.licenses_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    override fun openCommunityRules() {
        val webPage = context.getString(R.string.community_rules_page)
        navController.navigate(Uri.parse(webPage), buildNavOptions())
    }

    /**
     * The URL leaves the app as an implicit ACTION_VIEW intent. It is started only when
     * canResolve(context) returns true; otherwise only a log line is written and nothing visible
     * happens.
     */
    override fun openExternalLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url.toUri()
        if (intent.canResolve(context)) {
            context.startActivity(intent)
        } else {
            AppLog.instance.info(tag, "intent $url non consumabile")
        }
    }

    /**
     * The builder travels in the bundle under the key builder, the same key
     * showAlertDialogFragment uses for its own builder.
     */
    override fun openWebView(builder: WebViewBuilder) {
        val arg = bundleOf("builder" to builder)
        navController.navigate(R.id.webViewFragment, arg, buildNavOptions())
    }

    /**
     * Overrides cannot declare default values in Kotlin, so calls such as buildNavOptions() and
     * buildNavOptions(true) take their missing arguments from the defaults declared in
     * routing.Router. A null popUpToId falls back to mainMenu.
     */
    override fun buildNavOptions(clearBackStack: Boolean, popUpToId: Int?): NavOptions {
        return NavOptions.Builder().apply {
            setEnterAnim(R.anim.slide_in_right_slight_faster)
            setExitAnim(R.anim.slide_out_left_nonfluid)
            setPopEnterAnim(R.anim.slide_in_left_nonfluid)
            setPopExitAnim(R.anim.slide_out_right_nonfluid)
            if (clearBackStack) {
                setLaunchSingleTop(true)
                // The pop is inclusive, so the target replaces itself instead of stacking. With
                // clearBackStack false, neither single-top nor any pop is applied.
                setPopUpTo(popUpToId ?: R.id.mainMenu, true)
            }
        }.build()
    }

    /**
     * The format comes from a string resource and is used as a deep-link URI.
     */
    override fun openNavigationEntry(parentNavigationEntry : NavigationEntry?) {
        val format : String = context.getString(R.string.navigation_entry)
        val finalString = if (parentNavigationEntry != null) {
            format.replace("{parentNavigationEntryCode}", parentNavigationEntry.code.toString())
        } else {
            format.substringBefore("?")
        }
        val finalUri = finalString.toUri()
        navController.navigate(finalUri, buildNavOptions())
    }

    /**
     * NEW_TASK is needed because the given Context may not be an Activity. CLEAR_TASK removes
     * whatever task the resolved activity already had before it starts.
     */
    private fun launchIntent(context: Context, intent : Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Uses the Context parameter, not the Router's own, and never touches navController. The URI
     * is resolved by whichever activity declares the deep link.
     */
    override fun openLogin(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleappandroid://inner.deep.link/login"))
        launchIntent(context, intent)
    }

    override fun openLoginWithOptions(goBackOnClose : Boolean, goBackOnLoginSuccessfull : Boolean) {
        val args = Bundle().apply {
            putBoolean("goBackOnClose", goBackOnClose)
            putBoolean("goBackOnLoginSuccessfull", goBackOnLoginSuccessfull)
        }
        navController.navigate(R.id.loginFragment, args, buildNavOptions())
    }

    /**
     * matchUiModel must be Parcelable to compile here. The destination reads it under
     * matchUiModel.
     */
    override fun openMatchDetail(matchUiModel: MatchUiModel) {
        val args = Bundle().apply {
            putParcelable("matchUiModel", matchUiModel)
        }
        navController.navigate(R.id.matchDetailsFragment, args, buildNavOptions())
    }

    override fun openJoinGarviVik(context: Context, garviVikId: Long, garviVikName: String) {
        // The ID and name go into the path unencoded, so garviVikName must not contain '/', '?'
        // or '#', or the path segments shift.
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/join-garvivik/$garviVikId/$garviVikName"))
        launchIntent(context, intent)
    }

    /**
     * code and username go into the path as they are, so neither may contain '/', '?' or '#'. The
     * mode code is the last segment and tells the target screen which flow this is.
     * openResetPassword and openChangeEmailConfirmation build their paths the same way, including
     * the email.
     */
    override fun openAccountActivation(context: Context, code: String, username: String) {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/account-activation/$code/$username/" +
                EmailNotConfirmedFragment.Mode.ACCOUNT_ACTIVATION.code))
        launchIntent(context, intent)
    }

    override fun openResetPassword(context: Context, code: String, username: String) {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/reset-password/$code/$username"))
        launchIntent(context, intent)
    }

    override fun openChangeEmailConfirmation(context: Context, code: String, email: String) {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/confirm-email/$code/$email/" +
                EmailNotConfirmedFragment.Mode.CHANGE_EMAIL.code))
        launchIntent(context, intent)
    }

    /**
     * A null routingItem has a null id, so it falls to the else branch and yields a PendingIntent
     * for mainMenu. Each NavDeepLinkBuilder branch opens MainActivity at the chosen destination of
     * nav_graph_main, with a back stack built from the graph.
     */
    override fun buildRoutingIntent(routingItem: RoutingItem?): PendingIntent? {
        var result : PendingIntent? = null
        when(routingItem?.id) {
            RoutingItemIdEnum.LINK_IN_APP -> {
                // With a null link the let body never runs, so result stays null and the method
                // returns null for LINK_IN_APP.
                routingItem.link?.let { link ->
                    result = NavDeepLinkBuilder(context)
                        .setComponentName(MainActivity::class.java)
                        .setGraph(R.xml.nav_graph_main)
                        .setDestination(R.id.webViewFragment)
                        .setArguments(WebViewFragmentArgs(WebViewBuilder(link)).toBundle())
                        .createPendingIntent()
                }
            }

            RoutingItemIdEnum.RANKING -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.rankingMenu)
                    .createPendingIntent()
            }

            RoutingItemIdEnum.EDIT_PERSONAL_DATA -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.editPersonalDataFragment)
                    .createPendingIntent()
            }

            RoutingItemIdEnum.YOUR_PREDICTION_SCORE -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.predictionsResultFragment)
                    .createPendingIntent()
            }

            RoutingItemIdEnum.NOTIFICATION_CENTER -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.notificationCenter)
                    .createPendingIntent()
            }

            RoutingItemIdEnum.AVAILABLE_PREDICTIONS -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.availablePredictions)
                    .createPendingIntent()
            }

            // Returns null when the link is null or when canResolve reports no handling activity.
            // NEW_TASK is needed because a PendingIntent can be started from outside any activity.
            RoutingItemIdEnum.LINK_OUT_APP -> {
                routingItem.link?.let { link ->
                    val intent = Intent(Intent.ACTION_VIEW, link.toUri()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (intent.canResolve(context)) {
                        // Request code 0 is shared by every external link. The system treats
                        // PendingIntents as the same when their intents match apart from extras,
                        // but here the link is the intent's data, so different links give
                        // different PendingIntents.
                        result = PendingIntent.getActivity(context,0 , intent,  PendingIntent.FLAG_IMMUTABLE)
                    }
                }
            }

            RoutingItemIdEnum.COMPETITION_SCORE_MENU -> {
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.competitionsScoreMenuFragment)
                    .createPendingIntent()
            }

            else -> {
                // Any id not listed above, as well as a null item, lands on mainMenu.
                result = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.xml.nav_graph_main)
                    .setDestination(R.id.mainMenu)
                    .createPendingIntent()
            }
        }
        return result
    }

    /**
     * The parameter named context is the requesting fragment. Strings come from it, and the dialog
     * is shown through it instead of through the nav graph. requestKey is handed to the builder
     * unchanged.
     */
    override fun showAlertDialog(context: BaseScreenFragment, requestKey: String) {
        val builder : AlertDialogFragment.Builder = AlertDialogFragment.Builder(requestKey,
            type = AlertDialogFragment.Type.CUSTOM,
            title = context.getString(R.string.staged_importance),
            message = context.getString(R.string.staged_importance_message_first_login),
            cancelable = true,
            okButtonText = context.getString(R.string.ok),
            cancelButtonText = context.getString(R.string.cancel))
        context.showDialogIfActive(AlertDialogFragment.create(builder), "AlertDialogFragment")
    }

    /**
     * Unlike showAlertDialog, this shows the dialog as a graph destination, so it needs
     * navController and an Activity context.
     */
    override fun showAlertDialogFragment(builder: AlertDialogFragment.Builder) {
        val args = Bundle().apply {
            putParcelable("builder", builder)
        }
        navController.navigate(R.id.alertDialogFragment, args, buildNavOptions())
    }

    /**
     * These one-line openers all go through the private navigate, with no arguments and the
     * default options.
     */
    override fun openAccountData() = navigate(R.id.editAccountFragment)

    override fun openPersonalData() = navigate(R.id.editPersonalDataFragment)

    override fun openPredictionScore() = navigate(R.id.predictionsResultFragment)

    override fun openEditPassword() = navigate(R.id.editPasswordFragment)

    override fun openCompetitionScoreMenu() = navigate(R.id.competitionsScoreMenuFragment)

    override fun openCompetitionRanking() = navigate(R.id.competitionRankingFragment)

    override fun openCompetitionBracket() = navigate(R.id.competitionBracketFragment)

    override fun openCompetitionScorer() = navigate(R.id.competitionScorerFragment)

    override fun openFantacalcioFields() = navigate(R.id.editFantacalcioFieldsFragment)

    override fun openOtherOperations() = navigate(R.id.otherOperationsFragment)

    /**
     * popUpToId keeps its default, so a cleared stack pops to mainMenu when that default is null.
     */
    override fun openRanking(clearBackStack: Boolean) {
        navController.navigate(R.id.rankingMenu, null, buildNavOptions(clearBackStack))
    }

    /**
     * Delegates to navigateToHome, so outside MainActivity it restarts MainActivity instead of
     * navigating.
     */
    override fun goNext() = navigateToHome()

    /**
     * The Boolean result is ignored. With nothing to pop, the call returns false and nothing
     * happens.
     */
    override fun popBack() {
        navController.popBackStack()
    }

    override fun openLogout(requestSource: BaseScreenFragment, requestKey: String) {
        // The negative button confirms (buttonPressed 2), the positive one keeps the user in.
        val builder = AlertDialogFragment.Builder(requestKey,
            type = AlertDialogFragment.Type.CANCEL_OK,
            title = requestSource.getString(R.string.logout_title),
            message = requestSource.getString(R.string.logout_message),
            cancelable = true,
            okButtonText = requestSource.getString(R.string.cancel),
            cancelButtonText = requestSource.getString(R.string.logout_confirm))
        requestSource.showDialogIfActive(AlertDialogFragment.create(builder), "AlertDialogFragment")
    }

    /**
     * Sends the same mode code that openAccountActivation puts in its deep-link path.
     */
    override fun openConfirmAccount() {
        val args = bundleOf("mode" to EmailNotConfirmedFragment.Mode.ACCOUNT_ACTIVATION.code)
        navController.navigate(R.id.emailNotConfirmedFragment, args, buildNavOptions())
    }

    override fun openPlayerDetail() = navigate(R.id.userProfileFragment)

    override fun openGarviVik() = navigate(R.id.sytaRaFragment)

    /**
     * Shared by the argument-free openers. Any back-stack clearing depends on the defaults of
     * buildNavOptions.
     */
    private fun navigate(destinationId: Int) {
        navController.navigate(destinationId, null, buildNavOptions())
    }
}
