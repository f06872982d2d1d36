package handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * `val h: Handler by mainHandlerDelegate { message -> }`: a Handler on the main looper, made on
 * first use, whose messages go to onMessage.
 */
fun mainHandlerDelegate(onMessage: (Message) -> Unit): Lazy<Handler> = lazy {
    Handler(Looper.getMainLooper()) { message ->
        onMessage(message)
        true
    }
}

/** The same main-looper handler under the name other screens use. */
fun weakHandler(onMessage: (Message) -> Unit): Lazy<Handler> = mainHandlerDelegate(onMessage)
