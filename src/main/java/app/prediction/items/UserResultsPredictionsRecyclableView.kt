/*
 * Carries the image URL and display name for one user entry in the results list, shown with the
 * user results layout.
 */
package app.prediction.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import resources.LayoutIds

data class UserResultsPredictionsRecyclableView(
        val imageUrl: String,
        val displayName: String
) : ListItem {
    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.userResultsPredictions
    }

}
