package app.debugmenu

import app.debugmenu.item.ConditionalDebugMenuItem
import app.debugmenu.item.DebugMenuItem

/** The item registries' names for the menu's item types. */
typealias DebugItem = DebugMenuItem
typealias ItemSource = ConditionalDebugMenuItem
