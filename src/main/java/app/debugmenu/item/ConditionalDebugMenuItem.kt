package app.debugmenu.item

/** An item listed only while its condition holds (checked each time the menu opens). */
interface ConditionalDebugMenuItem : DebugMenuItem {
    val condition: () -> Boolean

    fun visibilityCheck(): Boolean = condition()
}
