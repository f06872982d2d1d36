package app.metadata.descriptors

import Y8.f_2
import t9.k_2

/**
 * Representation of a multi-field value class as a list of pairs of property names and their types.
 *
 * @param underlyingPropertyNamesToTypes The names and their corresponding types representing the value class content.
 */
public class MultiFieldValueClassRepresentation<Type : k_2>(underlyingPropertyNamesToTypes: List<Pair<f_2, Type>>) : ValueClassRepresentation<Type>() {
    private val _underlyingPropertyNamesToTypes = underlyingPropertyNamesToTypes
    override val underlyingPropertyNamesToTypes: List<Pair<f_2, Type>>
        get() = _underlyingPropertyNamesToTypes

    /**
     * Built eagerly so that init can compare sizes. toMap keeps one entry per name, so names [a,
     * b, a] give a map of 2 against a list of 3.
     */
    private val namesToTypesMap: Map<f_2, Type> = _underlyingPropertyNamesToTypes.toMap()

    /**
     * A mismatch throws IllegalArgumentException during construction.
     */
    init {
        // Check that the specified property contains no properties with same names.
        require(namesToTypesMap.size == _underlyingPropertyNamesToTypes.size) { "Some properties have the same names" }
    }

    override fun toString(): String {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=${underlyingPropertyNamesToTypes})"
    }
}
