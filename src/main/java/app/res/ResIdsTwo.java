/*
 * Holds one fixed int constant, assigned once when the class initializes.
 */
package app.res;

public final class ResIdsTwo {
    public static final int resId; // = 2131034183

    static {
        resId = 2131034183;
    }
}
