/*
 * List adapter that carries the scale and offset defaults ExpandableViewHolder reads when an item
 * lacks its own values.
 */
package app.stages

import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.list2.ViewHolderFactory

class StageAdapter(
    private val tag: String,
    viewHolderFactory: ViewHolderFactory,
    debugMode: Boolean
) :
    ListRecyclerAdapter(tag, viewHolderFactory, debugMode = debugMode) {
    var scale = 1f
    var offset = 0f
}
