/*
 * A list item holding one page title, always reported under the page-title view type.
 */
package app.onboarding.view

import app.list2.ListItem
import app.list2.ViewHolderFactory
import onboarding.OnboardingIds

data class PageTitleOnBoardingRecyclableView(
    val pageTitle: String
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return OnboardingIds.PAGE_TITLE
    }
}
