package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The one set of dispatchers of the app. The tree reads it in several forms (io, io(), IO, model,
 * background(), default, default(), getDefault(), dispatcher(), getDispatcher(), instance.main):
 * io, IO and io() are the blocking-I/O pool, main is the main thread, and every other form is the
 * CPU pool for mapping and building models.
 */
object AppDispatchers {

    val instance: AppDispatchers get() = this

    val io: CoroutineDispatcher get() = Dispatchers.IO

    val IO: CoroutineDispatcher get() = Dispatchers.IO

    fun io(): CoroutineDispatcher = Dispatchers.IO

    val main: CoroutineDispatcher get() = Dispatchers.Main

    val model: CoroutineDispatcher get() = Dispatchers.Default

    @get:JvmName("defaultDispatcher")
    val default: CoroutineDispatcher get() = Dispatchers.Default

    fun default(): CoroutineDispatcher = Dispatchers.Default

    fun getDefault(): CoroutineDispatcher = Dispatchers.Default

    fun background(): CoroutineDispatcher = Dispatchers.Default

    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
