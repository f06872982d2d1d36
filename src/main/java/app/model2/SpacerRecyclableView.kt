/*
 * An empty spacer row whose view type comes from the common view types rather than a layout id.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.CommonViewTypes

class SpacerRecyclableView: ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return CommonViewTypes.SPACER
    }

    override fun equals(other: Any?): Boolean {
        // Every spacer equals every other spacer. The constant hashCode keeps equal instances
        // hashing alike.
        return other as? SpacerRecyclableView != null
    }

    override fun hashCode(): Int {
        return 1
    }

}
