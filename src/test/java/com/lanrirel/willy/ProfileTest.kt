/*
 * Drives the profile screens of MainActivity under Robolectric as a returning player and checks
 * both what the pages show and what the stub server stored on the user. start logs in and opens
 * the profile page, and hub goes on from there to the edit-profile page. edit and tap pick a row
 * from a list's adapter data, so each test chains these helpers before acting. Taps need time
 * between them: idle lets real and looper time pass before a click, and tap idles 600 ms first.
 * Deep links opened in new activities complete the e-mail confirmation flows.
 */
package com.lanrirel.willy

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.items.OtherOperationItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import androidx.appcompat.widget.Toolbar
import com.lanrirel.menu.fragment.MenuFragment
import com.lanrirel.notification.fragment.NotificationsFragment
import com.lanrirel.userprofile.fragment.EditAccountFragment
import com.lanrirel.userprofile.fragment.EditAvatarAndGamerFragment
import com.lanrirel.userprofile.fragment.EditFantacalcioFieldsFragment
import com.lanrirel.userprofile.fragment.OtherOperationsUserProfileFragment
import com.lanrirel.userprofile.model.UserProfileOtherOperation
import com.lanrirel.webview.fragment.WebViewFragment
import org.robolectric.shadows.ShadowDialog
import ui.items.MenuItem2
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.userprofile.fragment.EditPasswordFragment
import com.lanrirel.userprofile.fragment.EditPersonalDataFragment
import com.lanrirel.userprofile.fragment.EditUserProfileFragment
import com.lanrirel.userprofile.fragment.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.GameState

class ProfileTest : AppTest() {

    /**
     * Set by start in each test and shared with the assertions that read what the server saved.
     */
    private lateinit var user: GameState.User

    /** A returning, logged-in user: the start path loads the profile and opens MainActivity. */
    private fun start(profile: Boolean = true): MainActivity {
        // A confirmed player with a talent reaches the dashboard and its user box.
        user = server.state().signup("mario.rossi@example.it", "vecchia1", 0).apply { if (profile) { active = 1; talentId = 1 } }
        // The logged-in launch returns a controller, and only the activity is kept.
        val main = launchLoggedIn(user).get()
        // With profile false the player is neither active nor given a talent, so the test goes on
        // from wherever the app opened.
        if (!profile) return main
        tapOnTheDashboard(main, user, R.id.boxUser)
        // The gamer name among the texts shows that the page has loaded the profile, not only that
        // it was navigated to.
        waitUntil("the profile page") { screen(main) is UserProfileFragment && texts(main).contains(user.gamerName) }
        return main
    }

    /**
     * Safe calls make this return null, rather than throw, when the nav host is not there.
     */
    private fun screen(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun texts(main: MainActivity): List<String> = texts(screen(main)?.view)

    /**
     * Branch order matters: a RecyclerView is also a ViewGroup, so its branch must come first for
     * the list to be read from its adapter data. A list with any other adapter type gives no
     * texts, and its children are not walked.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        // The rows the list holds, laid out or not.
        is RecyclerView -> (view.adapter as? app.list2.ListRecyclerAdapter)?.data2.orEmpty().mapNotNull {
            // Rows of any other type map to null and are dropped by mapNotNull.
            when (it) {
                is app.items.TextItem -> it.text
                is app.items.ItemState -> it.text
                is app.items.NavigationItem -> it.title
                else -> null
            }
        }
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun type(main: MainActivity, id: Int, text: String) =
        screen(main)!!.requireView().findViewById<TextView>(id)!!.setText(text)

    /** Lets the app run for a while (also past the buttons' one-second double-tap guard). */
    private fun idle(ms: Long) {
        // Waits on the wall clock while advancing the main looper in 20 ms steps, so idle(1100)
        // lets about 1.1 s pass on both clocks.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun click(main: MainActivity, id: Int) {
        // Clicks a view of the current screen directly; the !! fails the test if the screen has no
        // such view.
        screen(main)!!.requireView().findViewById<View>(id)!!.performClick()
    }

    /** The profile page's "edit profile" button leads to the edit-profile page. */
    private fun hub(): MainActivity {
        val main = start()
        // 1100 ms clears the one-second guard since the last tap on the dashboard.
        idle(1100)
        click(main, R.id.followButton)
        // The username among the texts shows that the page holds the user's data.
        waitUntil("the edit-profile page") { screen(main) is EditUserProfileFragment && texts(main).contains(user.username) }
        return main
    }

    private fun dest(main: MainActivity) = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * The !! fails the test if the current screen has no list with that id.
     */
    private fun list(main: MainActivity, id: Int) = screen(main)!!.requireView().findViewById<RecyclerView>(id)!!

    /** The item's row (laid out first) is tapped. */
    private fun tap(main: MainActivity, id: Int, row: (Any) -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        val list = list(main, id)
        // A predicate that matches no row gives -1, which finds no holder, so the !! below fails
        // the test.
        val position = (list.adapter as app.list2.ListRecyclerAdapter).data2.indexOfFirst(row)
        // Unspecified measure specs and a 1000 by 4000 layout bind the rows, so the position found
        // has a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The edit-profile page's row that leads to the route. */
    private fun edit(main: MainActivity, route: RoutingItemIdEnum) =
        tap(main, R.id.recyclerList) { (it as? app.items.NavigationItem)?.route?.id == route }

    private fun dialog(main: MainActivity): AlertDialog {
        waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast fails if the latest dialog is not an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun unconfirmedUserIsAskedToConfirmAndTheLinkActivatesTheAccount() {
        val main = start(profile = false)
        // The confirmation page must name the user's e-mail.
        waitUntil("the confirmation page") { dest(main) == R.id.emailNotConfirmedFragment && texts(main).any { it.contains(user.email) } }
        idle(1100)
        click(main, R.id.resendBtn)
        // The popup is looked for in the whole window, not only in the current screen's view.
        waitUntil("the resend popup") { texts(main.window.decorView).contains(main.getString(R.string.confirmation_email_sent)) }
        // A second activity opens the activation link, built from the code and username the server
        // holds.
        val link = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/account-activation/${user.activationCode}/${user.username}/0"))).setup().get()
        // Both the server flag and the message in the new activity must show the activation.
        waitUntil("the account confirmed") { user.active == 1 && texts(link).contains(link.getString(R.string.email_confirmed)) }
    }

    @Test
    fun avatarAndGamerNameSavedShowOnTheEditProfilePage() {
        val main = hub()
        // The first ItemState row is the one that opens the avatar and gamer-name page.
        tap(main, R.id.recyclerList) { it is app.items.ItemState }
        // More than two rows means the avatars have loaded.
        waitUntil("the avatars") { screen(main) is EditAvatarAndGamerFragment && list(main, R.id.recyclerList).adapter!!.itemCount > 2 }
        val picture = server.baseUrl() + "/resources/avatars/avatar_03.png"
        // Picks the avatar whose id is the picture's URL on the stub server.
        tap(main, R.id.recyclerList) { (it as? app.items.AvatarState)?.avatarId == picture }
        // 19 characters between two spaces: the name is stored trimmed, so it is taken.
        type(main, R.id.inputField, " SuperMarioRossi1234 ")
        idle(1100)
        click(main, R.id.actionButton)
        waitUntil("the new name on the edit-profile page") { screen(main) is EditUserProfileFragment && texts(main).contains("SuperMarioRossi1234") }
        // The server keeps the avatar as that URL.
        assertEquals(picture, user.avatar)
        // The picture the server serves shows in place of the drawn placeholder.
        waitUntil("the avatar picture") { list(main, R.id.recyclerList).findViewById<android.widget.ImageView>(R.id.avatarImage)?.drawable is android.graphics.drawable.BitmapDrawable }
    }

    @Test
    fun accountEditSavesTheUsernameAndTheLinkConfirmsTheNewEmail() {
        val main = hub()
        edit(main, RoutingItemIdEnum.EDIT_ACCOUNT_DATA)
        waitUntil("the account form") { screen(main) is EditAccountFragment }
        type(main, R.id.edittextUsername, "mariorossi")
        type(main, R.id.edittextEmail, "nuova@example.email")
        idle(1100)
        click(main, R.id.saveBtn)
        waitUntil("the new username on the edit-profile page") { screen(main) is EditUserProfileFragment && texts(main).contains("mariorossi") }
        // The confirm-email link carries the server's e-mail code and the new address.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleappandroid://inner.deep.link/confirm-email/${user.emailCode}/nuova@example.email/1"))).setup()
        // The stored address must become the new one once the link is opened.
        waitUntil("the new e-mail") { user.email == "nuova@example.email" }
    }

    @Test
    fun yearTeamAndProvincePickedAreSaved() {
        val main = hub()
        edit(main, RoutingItemIdEnum.EDIT_FANTACALCIO_FIELDS)
        waitUntil("the fields form") { screen(main) is EditFantacalcioFieldsFragment }
        // Each field opens a picker dialog, and the idle before each click keeps taps at least a
        // second apart.
        for (field in listOf(R.id.edittextBornYear, R.id.edittextPreferiteTeam, R.id.edittextProvince)) {
            idle(1100)
            click(main, field)
            val dialog = dialog(main)
            waitUntil("the items") { dialog.findViewById<NumberPicker>(R.id.picker)!!.visibility == View.VISIBLE }
            // The neutral button keeps the picker's initial value, which the check below expects.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        }
        idle(1100)
        click(main, R.id.saveBtn)
        // The expected year is thirteen years before the current one, taken from the device clock.
        val year = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 13).toString()
        waitUntil("the picks on the edit-profile page") {
            screen(main) is EditUserProfileFragment && texts(main).containsAll(listOf(year, "Aquile", "MI"))
        }
        // MI is saved on the server as the county.
        assertEquals("MI", user.county)
    }

    @Test
    fun theProfilePageBellOpensTheNotifications() {
        val main = start()
        // The bell is the action view of the toolbar's notification item, so that view is clicked
        // rather than the menu item.
        screen(main)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_notification)!!.actionView!!.performClick()
        waitUntil("the notifications") { screen(main) is NotificationsFragment }
    }

    @Test
    fun logoutAfterConfirmingLeadsToTheLogin() {
        val main = hub()
        edit(main, RoutingItemIdEnum.OTHER_OPERATIONS)
        waitUntil("the operations") { screen(main) is OtherOperationsUserProfileFragment }
        // The plain cast requires every row up to the match to be an OtherOperationItem.
        tap(main, R.id.recyclerView) { (it as OtherOperationItem).operation == UserProfileOtherOperation.LOGOUT }
        // The positive button confirms the logout.
        dialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the login") { dest(main) == R.id.loginFragment }
    }

    @Test
    fun deleteAccountOpensTheDeletionPage() {
        val main = hub()
        val page = Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/elimina-profilo"))
        // Registers an activity for the page's view intent, so Robolectric's package manager
        // resolves it.
        shadowOf(main.packageManager).addResolveInfoForIntent(page, ResolveInfo().apply { activityInfo = main.packageManager.getActivityInfo(main.componentName, 0) })
        edit(main, RoutingItemIdEnum.OTHER_OPERATIONS)
        waitUntil("the operations") { screen(main) is OtherOperationsUserProfileFragment }
        tap(main, R.id.recyclerView) { (it as OtherOperationItem).operation == UserProfileOtherOperation.DELETE_ACCOUNT }
        // The started activity must carry the deletion page's URL.
        assertEquals(page.data, shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun rulebookFromTheMenuOpensInTheWebView() {
        val main = start()
        // The bottom bar's item is found from the activity itself, whatever screen is showing.
        main.findViewById<View>(R.id.settingsMenu)!!.performClick()
        waitUntil("the menu") { screen(main) is MenuFragment && list(main, R.id.recyclerView).adapter!!.itemCount > 4 }
        tap(main, R.id.recyclerView) { (it as? MenuItem2)?.name == "Regolamento" }
        waitUntil("the rulebook") { screen(main) is WebViewFragment }
        val web = screen(main)!!.requireView().findViewById<WebView>(R.id.webView)!!
        // The rulebook must load from the stub server's page resources for the it-IT locale.
        assertEquals(server.baseUrl() + "/resources/page/it-IT/rulebook.html", shadowOf(web).lastLoadedUrl)
        // A page's broken intent link (an unknown extra type) is taken and dropped, and the rulebook stays.
        assertEquals(true, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "intent://regolamento#Intent;X.pagina=2;end"))
        // No navigation follows the dropped link.
        assertEquals(true, screen(main) is WebViewFragment)
    }

    @Test
    fun personalDataSavedShowOnTheEditProfilePage() {
        val main = hub()
        edit(main, RoutingItemIdEnum.EDIT_PERSONAL_DATA)
        waitUntil("the personal data form") { screen(main) is EditPersonalDataFragment }
        type(main, R.id.personalInputSecond, "Mario")
        type(main, R.id.personalInputThird, "Rossi")
        click(main, R.id.actionButton)
        waitUntil("the saved data on the edit-profile page") {
            screen(main) is EditUserProfileFragment && texts(main).containsAll(listOf("Mario", "Rossi"))
        }
        // The server stores the first name as typed.
        assertEquals("Mario", user.name)
    }

    @Test
    fun wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val main = hub()
        edit(main, RoutingItemIdEnum.EDIT_PASSWORD)
        waitUntil("the password form") { screen(main) is EditPasswordFragment }
        type(main, R.id.passwordInputFirst, "sbagliata")
        type(main, R.id.passwordInputSecond, "nuovapassword")
        type(main, R.id.passwordInputThird, "nuovapassword")
        click(main, R.id.actionButton)
        // 1.5 s gives the refusal time to happen; the page must stay, and the stored password must
        // stay the old one.
        idle(1500)
        assertEquals(true, screen(main) is EditPasswordFragment)
        assertEquals("vecchia1", user.password)
        type(main, R.id.passwordInputFirst, "vecchia1")
        // The old password again with a trailing space is the old password once trimmed.
        type(main, R.id.passwordInputSecond, "vecchia1 ")
        type(main, R.id.passwordInputThird, "vecchia1 ")
        click(main, R.id.actionButton)
        idle(1500)
        assertEquals(true, screen(main) is EditPasswordFragment)
        // The first field still holds the right old password, and only the new one is retyped.
        type(main, R.id.passwordInputSecond, "nuovapassword")
        type(main, R.id.passwordInputThird, "nuovapassword")
        click(main, R.id.actionButton)
        // Only this third try changes the stored password.
        waitUntil("the saved password") { user.password == "nuovapassword" }
    }
}
