package app.toolbar

/** A fragment that shows its own toolbar and leaves the bottom bar as it is. */
interface ToolbarFragment
