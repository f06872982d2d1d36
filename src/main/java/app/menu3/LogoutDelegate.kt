/*
 * Property delegate that gives a ViewModel a logout result provider, built lazily and tied to that
 * ViewModel's coroutine scope. The first read of the delegated property creates the holder, and
 * later reads return the same holder.
 */
package app.menu3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class LogoutDelegate<R: ViewModel>(
    private val logout: LogoutUseCase
) {

    private var result: LogoutResultProvider? = null

    operator fun getValue(viewModel: R, property: KProperty<*>): LogoutResultProvider {
        // The holder stays bound to the ViewModel passed on the first read.
        if (result == null) {
            result = LogoutResultHolder(viewModel, this)
        }
        return result!!
    }

    private class LogoutResultHolder(
        private val viewModel: ViewModel,
        private val delegate: LogoutDelegate<*>
    ) : LogoutResultProvider {

        // Each read starts a new logout and returns a fresh LiveData for its result
        override val result: LiveData<Result<Unit?>>
            get() {
                val result = MutableLiveData<Result<Unit?>>()
                // The launch is cancelled with the ViewModel scope, so a cleared ViewModel can
                // leave the LiveData with no value ever set.
                viewModel.viewModelScope.launch {
                    val logoutResult = delegate.logout.invoke()
                    result.value = logoutResult
                }
                return result
            }
    }
}
