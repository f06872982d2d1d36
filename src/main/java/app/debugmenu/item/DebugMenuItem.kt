package app.debugmenu.item

import app.debugmenu.model.DebugFeatureData

/** An item a menu configuration adds to the debug menu. */
interface DebugMenuItem : DebugFeatureData
