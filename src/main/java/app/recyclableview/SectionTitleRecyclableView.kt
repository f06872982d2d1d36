package app.recyclableview

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/** A section title row of a list (item_talent_section_title, bound by ItemTalentSectionTitleBinding). */
data class SectionTitleRecyclableView(val title: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_talent_section_title
}
