package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the current context and notifies registered listeners when a
 * context becomes available. A listener added while a context is held
 * is notified immediately.
 */
class ContextRegistry {

    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: OnContextAvailableListener) {
        // A listener added while a context is held gets it at once, and later attach calls reach
        // it again.
        context?.let(listener::onContextAvailable)
        listeners.add(listener)
    }

    /**
     * Only drops the held context; listeners stay registered.
     */
    fun clear() {
        context = null
    }

    fun attach(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }
}
