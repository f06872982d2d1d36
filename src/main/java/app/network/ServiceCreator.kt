/*
 * Contract for producing an implementation of a given service interface class.
 */
package app.network

interface ServiceCreator {
    fun <T> create(clazz: Class<T>): T
}
