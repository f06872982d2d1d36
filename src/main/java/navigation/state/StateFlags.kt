/*
 * Holds two flags that start false: active, which callers can only read, and dirty, which callers
 * can also set.
 */
package navigation.state

class StateFlags {
    var active = false
        private set

    var dirty = false

}
