/*
 * Declares the debug menu's item sources, custom items and the check that allows the menu to be
 * triggered.
 */
package app.debugmenu

import app.debugmenu.item.ConditionalDebugMenuItem
import app.debugmenu.item.DebugMenuItem

interface DebugMenuConfig {
    val itemSources: List<ConditionalDebugMenuItem>
    val customItems: List<DebugMenuItem>
    val visibilityCheck: () -> Boolean
    /**
     * Recomputed on each read: the sources whose condition holds right now, followed by every
     * custom item.
     */
    val visibleItems: List<DebugMenuItem>
        get() = itemSources
            .filter { it.condition.invoke() }
            .plus(customItems)
}
