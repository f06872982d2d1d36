package userdetail

import androidx.lifecycle.SavedStateHandle

/** Keeps a list of pages in the saved state, where the screen's LiveData reads it. */
object PageSaver {
    /** Stores a copy of the list under stateKey (an ArrayList, which a Bundle can hold). */
    fun <T> save(state: SavedStateHandle, stateKey: String, it: List<T>) {
        state[stateKey] = ArrayList(it)
    }
}
