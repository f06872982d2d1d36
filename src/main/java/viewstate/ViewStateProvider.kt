package viewstate

/**
 * Lets callers reach a CommonResourcesState without knowing the implementing class.
 */
interface ViewStateProvider {
    val stateHolder : CommonResourcesState
}
