/*
 * Marks a type as fixed, or as the upper or lower end of a flexible range.
 */
package types.attributes

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
