/*
 * Holds the context, event flow and app resources state that BaseViewModel reads through its
 * accessors.
 */
package app.viewmodel

import android.content.Context
import app.menu3.AppResourcesState
import event.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ViewModelHelper @Inject constructor(
    val context: Context,
    val eventFlow: EventFlow,
    val appResourcesState: StateFlow<AppResourcesState>
)
