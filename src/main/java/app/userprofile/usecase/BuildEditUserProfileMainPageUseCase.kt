/*
 * Builds the rows of the edit-profile main page from a stream of UserDetail, emitting a fresh list
 * for each detail that passes the hasNamedTeam filter. Rows come in a fixed order: a header with
 * avatar and display name, then each navigation row followed by the values it edits. Navigation
 * rows carry a RoutingItem id for the edit page they open, and their titles are read from string
 * resources through the injected Context.
 */
package app.userprofile.usecase

import javax.inject.Inject

import android.content.Context
import app.list2.ListItem
import app.user.UserDetail
import app.userprofile.R
import app.items.ItemState
import app.items.NavigationItem
import app.items.TextItem
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class BuildEditUserProfileMainPageUseCase @Inject constructor(
    private val context: Context,
    private val userDetail: Flow<UserDetail>
) {

    fun buildItems(): Flow<List<ListItem>> =
        userDetail
            .transformFilterUserDetail()
            .transformMainPageItems()

    /**
     * Details with hasNamedTeam false are dropped, so nothing is emitted until a detail with a
     * named team arrives.
     */
    private fun Flow<UserDetail>.transformFilterUserDetail() = filter {
        it.hasNamedTeam
    }

    private fun Flow<UserDetail>.transformMainPageItems() = map {
        arrayListOf<ListItem>().apply {
            // The header row built from the avatar image name and display name is always the first
            // row.
            add(ItemState(it.avatarImageName, it.displayName))
            add(NavigationItem(
                title = context.getString(R.string.edit_user_profile_main_page_edit_account_data),
                route = RoutingItem(id = RoutingItemIdEnum.EDIT_ACCOUNT_DATA)
            ))
            add(TextItem(text = it.username))
            add(TextItem(text = it.email))
            add(NavigationItem(
                title = context.getString(R.string.edit_user_profile_main_page_edit_fantacalcio_fields),
                route = RoutingItem(id = RoutingItemIdEnum.EDIT_FANTACALCIO_FIELDS)
            ))

            // Year of birth, favourite team and province rows appear only when hasKnownIdentity is
            // true. Otherwise the personal-data navigation row comes straight after the
            // fantacalcio-fields row.
            if(it.hasKnownIdentity) {
                add(TextItem(text = it.yob.toString()))
                add(TextItem(text = it.favoriteTeam))
                add(TextItem(text = it.provinceCode))
            }
            add(NavigationItem(
                title = context.getString(R.string.edit_user_profile_main_page_edit_personal_data),
                route = RoutingItem(id = RoutingItemIdEnum.EDIT_PERSONAL_DATA)
            ))

            // An empty name or surname gets no row at all. A whitespace-only value still gets one.
            if(it.name.isNotEmpty()) add(TextItem(text = it.name))
            if(it.surname.isNotEmpty()) add(TextItem(text = it.surname))

            add(NavigationItem(
                title = context.getString(R.string.edit_user_profile_main_page_edit_password),
                route = RoutingItem(id = RoutingItemIdEnum.EDIT_PASSWORD)
            ))
            add(NavigationItem(
                title = context.getString(R.string.edit_user_profile_main_page_other_operations),
                route = RoutingItem(id = RoutingItemIdEnum.OTHER_OPERATIONS)
            ))
        }
    }
}
