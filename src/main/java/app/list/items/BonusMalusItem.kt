package app.list.items

import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.willy.R

/** One bonus or malus event of the legend: its icon, its label and its value in bold ("+3", "-1"). */
data class BonusMalusItem(
    val icon: ImageItem,
    val title: String,
    val boldPart: Float,
    val isVariable: Boolean
) : ListItem {

    val valueText: String get() = boldPart.formatFloat(showSign = true)

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = R.layout.item_bonus_malus
}
