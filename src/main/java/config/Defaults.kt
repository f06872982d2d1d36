package config

/**
 * Each flag is a getter that returns false on every read. The null* values are all null.
 */
object Defaults {

    /** The same object, for callers written as Defaults.instance. */
    val instance: Defaults get() = this

    val isEnableTracing: Boolean get() = enableTracing
    val isEnableAnalytics: Boolean get() = enableAnalytics

    /** Read before the configured splash timeout is used; the configuration decides the value. */
    val timeSplash: Long? get() = null

    /** Hook read before the configured sponsor delay is used; does nothing. */
    fun sponsorDelay() = Unit

    val nullA: Any? = null
    val enableLogging: Boolean
        get() = false
    val nullB: Any? = null
    val enableAnalytics: Boolean
        get() = false
    val nullD: Any? = null
    val nullE: Any? = null
    val enableTracing: Boolean
        get() = false
    val nullG: Any? = null
    val nullH: Any? = null
    val nullI: Any? = null
    val nullJ: Any? = null
    val nullK: Any? = null
    val nullL: Any? = null
    val nullM: Any? = null
    val nullN: Any? = null
    val nullP: Any? = null
    val nullQ: Any? = null
    val nullR: Any? = null
    val nullS: Any? = null
    val nullT: Any? = null
    val nullU: Any? = null
    val nullV: Any? = null
    val enableDebugMenu: Boolean
        get() = false
}
