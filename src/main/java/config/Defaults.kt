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

    /** Hooks run before the matching request or load; they do nothing. */
    fun onConfigRequest() = Unit
    fun onEndSeasonRequest() = Unit
    fun onHeadersRequest() = Unit
    fun onMenuItemsRequest() = Unit
    fun onScoreCompetitionMenuRequest() = Unit
    fun onScoreMenuRequest() = Unit
    fun loadSytaRa() = Unit
    fun loadGarviVikDetail() = Unit
    /** Hooks run when the login, recover-password and sign-up screens are shown; they do nothing. */
    fun refresh() = Unit
    fun restore() = Unit
    fun notifyViewCreated() = Unit

    val nullA: Any? = null
    val enableLogging: Boolean
        get() = false
    val nullB: Any? = null
    val enableAnalytics: Boolean
        get() = false
    fun getNullD(): Any? = null
    val nullE: Any? = null
    val enableTracing: Boolean
        get() = false
    val nullG: Any? = null
    val nullH: Any? = null
    fun getNullI(): Any? = null
    val nullJ: Any? = null
    val nullK: Any? = null
    val nullL: Any? = null
    val nullM: Any? = null
    val nullN: Any? = null
    val nullP: Any? = null
    val nullQ: Any? = null
    val nullR: Any? = null
    val nullS: Any? = null
    fun getNullT(): Any? = null
    fun getNullU(): Any? = null
    val nullV: Any? = null
    val enableDebugMenu: Boolean
        get() = false
}
