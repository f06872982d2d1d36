package app.sort

/**
 *
 * Item that is always pinned, so it sorts before unpinned items with an equal sort key
 */

abstract class AlwaysPinnedItem : OrderedItem() {

    /**
     * Always pinned, so these never sort after an unpinned item with an equal key.
     */
    override fun isPinned() = true

}
