package app.math;

/**
 * Base of IntRanges. Guava's own base of Ints (IntsMethodsForWeb) is package-private and, outside
 * GWT, empty: this is its counterpart here, equally empty.
 */
abstract class MathBase {
}
