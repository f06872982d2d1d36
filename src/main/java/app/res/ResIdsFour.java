/*
 * Holds one fixed int constant, assigned once when the class initializes.
 */
package app.res;

public final class ResIdsFour {
    public static final int resId; // = 2131230722

    static {
        resId = 2131230722;
    }
}
