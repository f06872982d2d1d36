/*
 * Keeps a navigation back stack and a set of visible entries, each published as a read-only
 * StateFlow that gets a new list or set on every change. Navigating appends entries; popping
 * truncates the list; replacing swaps the last entry whose h() matches. The fair lock guards only
 * the list writes in popBackStackUpTo, addToBackStack and replaceEntry, not the visible-set
 * updates.
 */
package navigation.state

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class BackStack {

    private val lock = ReentrantLock(true)

    private val backStackState = MutableStateFlow(listOf<NavBackStackEntry>())
    private val visibleState = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    val backStack = backStackState.asStateFlow()
    val visibleEntries = visibleState.asStateFlow()
    var isTransitioning = false

    fun addVisibleEntry(entry: NavBackStackEntry) {
        // This removes the entry from the visible set rather than adding it.
        visibleState.value = visibleState.value - entry
    }

    abstract fun createEntry(destination: NavDestination?, arguments: Bundle?): NavBackStackEntry

    fun addPendingEntry(entry: NavBackStackEntry) {
        visibleState.value = visibleState.value + entry
    }

    /**
     * Adds the entry to the back stack, unless it is already in the visible set and on the back stack.
     */
    fun navigateTo(backStackEntry: NavBackStackEntry) {
        //that is when trying to navigate to the same entry again
        if (visibleState.value.any { it === backStackEntry } &&
            backStackState.value.any { it === backStackEntry }
        ) return

        // The current top, if any, is marked visible before the new entry is appended, so both
        // stay visible during the change.
        backStackState.value.lastOrNull()?.let { visibleState.value = visibleState.value + it }
        visibleState.value = visibleState.value + backStackEntry
        addToBackStack(backStackEntry)
    }

    /**
     * Drops popUpTo and every entry after it from the back stack.
     */
    fun popBackStackUpTo(popUpTo: NavBackStackEntry, saveState: Boolean): Unit = lock.withLock {
        // Copies entries up to the first one equal to popUpTo, so [A, B, C] popped up to B becomes
        // [A]; if popUpTo is absent the whole list is kept.
        val newBackStackList = mutableListOf<NavBackStackEntry>()
        for (entry in backStackState.value) {
            if (entry == popUpTo) {
                break
            }
            newBackStackList.add(entry)
        }

        backStackState.value = newBackStackList
    }


    fun popUpToAndRemove(popUpTo: NavBackStackEntry, saveState: Boolean) {
        // Returns early only when popUpTo is visible but no longer on the back stack.
        if (visibleState.value.any { it === popUpTo }) {
            if (backStackState.value.none { it === popUpTo }) return
        }
        visibleState.value = visibleState.value + popUpTo
        val back = backStackState.value
        val iterator = back.listIterator(back.size)
        // Scanning from the top, the first entry whose last index is below popUpTo's is marked;
        // for [A, B, C] with popUpTo C that is B, and if popUpTo is absent its index is -1 so
        // nothing is marked.
        while (iterator.hasPrevious()) {
            val entry = iterator.previous()
            //the closest entry below popUpTo is added as well
            if (entry != popUpTo && back.lastIndexOf(entry) < back.lastIndexOf(popUpTo)) {
                visibleState.value = visibleState.value + entry
                break
            }
        }
        popBackStackUpTo(popUpTo, saveState)
    }

    fun addToBackStack(backStackEntry: NavBackStackEntry): Unit = lock.withLock {
        backStackState.value += backStackEntry
    }

    fun replaceEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            val newList = backStackState.value.toMutableList().also {
                //replace the last entry matching backStackEntry
                val index = it.indexOfLast { it.h() == backStackEntry.h() }
                // indexOfLast gives -1 when nothing matches, and writing at -1 throws
                // IndexOutOfBoundsException, so a matching entry must already be on the stack.
                it[index] = backStackEntry
            }
            backStackState.value = newList
        }
    }

    fun removeEntry(backStackEntry: NavBackStackEntry) {
        val visibleBackStack = backStackState.value
        // last throws NoSuchElementException when no entry has the same h(); both the old and the
        // new entry are marked visible before the swap.
        val oldEntry = visibleBackStack.last { it.h() == backStackEntry.h() }
        visibleState.value = visibleState.value + oldEntry + backStackEntry
        replaceEntry(backStackEntry)
    }

}
