/*
 * Keeps up to maxPoolSize released instances on a stack and hands back the most recently released
 * one first. A full pool refuses further releases, and an empty pool returns null.
 */
package pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    private var size: Int

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
        size = 0
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) if (pool[i] === instance) return true
        return false
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance that is already pooled fails here. The identity scan takes time
        // linear in the number of pooled items.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < pool.size) { pool[size] = instance; size++; return true }
        return false
    }

    override fun acquire(): T? {
        // Takes the top item and clears its slot, so the pool keeps no reference to an object it
        // has handed out.
        if (size > 0) {
            val lastIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val result = pool[lastIndex] as T
            pool[lastIndex] = null
            size--
            return result
        }
        return null
    }
}
