/*
 * Declares an abstract operation whose perform takes the affected object and returns a result of
 * any type; toString prints the simple class name and hex address.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

internal abstract class OpDescriptor {
    abstract fun perform(affected: Any?): Any?

    override fun toString(): String = "$classSimpleName@$hexAddress"
}
