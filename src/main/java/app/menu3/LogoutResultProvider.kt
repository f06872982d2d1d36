/*
 * Contract that exposes a logout outcome to observers as LiveData.
 */
package app.menu3

import androidx.lifecycle.LiveData
import app.result.Result

interface LogoutResultProvider {
    val result : LiveData<Result<Unit?>>
}
