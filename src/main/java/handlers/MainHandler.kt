package handlers

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A lazily built main-looper Handler whose messages go to the callback; every message is handled. */
fun mainHandler(callback: (Message) -> Unit): Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper()) { message ->
        callback(message)
        true
    }
}
