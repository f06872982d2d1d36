/*
 * Requires implementers to expose an app resources state holder.
 */
package viewstate

import app.menu3.AppResourcesState

interface ViewStateProvider {
    val stateHolder : AppResourcesState
}
