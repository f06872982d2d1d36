package ads

/**
 * Loads and shows the ads of one placement, trying its providers in turn.
 */
interface ProviderManager {
    fun prefetch()

    fun onDestroy()
}
