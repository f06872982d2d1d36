package app.hooks

/**
 * Hooks run before some requests, of the same family as the config.Defaults request hooks. This
 * build attaches nothing to them, so they leave the requests unchanged.
 */
object RequestHooks {

    fun beforeCompetitionStructureRequest() = Unit

    fun beforeMatchesRequest() = Unit

    fun beforeSplashRequest() = Unit
}
