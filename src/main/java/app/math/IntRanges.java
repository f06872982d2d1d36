/*
 * Helpers that narrow a long to int range and pin an int between inclusive bounds.
 */
package app.math;

import com.google.common.base.Preconditions;

public final class IntRanges extends MathBase {
    public static int saturatedCast(long value) {
        // Out-of-range values become the nearest bound, so 3000000000L gives Integer.MAX_VALUE.
        return value > Integer.MAX_VALUE
                ? Integer.MAX_VALUE
                : value < Integer.MIN_VALUE
                ? Integer.MIN_VALUE
                : (int) value;
    }


    public static int clamp(int value, int min, int max) {
        // min greater than max throws IllegalArgumentException; with min equal to max the result
        // is always min.
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}
