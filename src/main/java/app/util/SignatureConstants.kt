/*
 * Defines boolean flag fields for reading packed metadata flags; callers reach only the first one,
 * through signature.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

object SignatureConstants{
    private val firstSignature = Flags.FlagField.booleanFirst()
    private val secondSignature = Flags.FlagField.booleanFirst()
    private val thirdSignature = Flags.FlagField.booleanAfter(secondSignature)
    val signature: Flags.BooleanFlagField
        get() = firstSignature
}
