/*
 * Exposes a static factory that builds the default navigation state on the results navigation view
 * id.
 */
package com.lanrirel.predictions.results.fragment

import ids.ViewIds
import navigation.DefaultNavigationState
import navigation.NavigationState

class ResultsFragmentModule
{
    companion object {
        fun createDefaultFactory(): NavigationState {
            return DefaultNavigationState(ViewIds.resultsNavigation)
        }
    }
}
