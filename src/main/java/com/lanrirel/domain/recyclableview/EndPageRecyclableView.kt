/*
 * A list item whose view type depends on its Type: BIG picks the big end-page view type, and any
 * other value picks the slim one.
 */
package com.lanrirel.domain.recyclableview

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.CommonViewTypes

data class EndPageRecyclableView(val goneUnless: Boolean = true, val type: Type = Type.BIG) : ListItem {

    enum class Type {
        SLIM, BIG
    }

    override fun viewType(viewHolderFactory: ViewHolderFactory): Int {
        return when (type) {
            Type.BIG -> CommonViewTypes.endPageBig
            else -> CommonViewTypes.endPageSlim
        }
    }
}
