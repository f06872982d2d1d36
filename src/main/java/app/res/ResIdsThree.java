/*
 * Holds one fixed int constant, assigned once when the class initializes.
 */
package app.res;

public final class ResIdsThree {
    public static final int resId; // = 2131099831

    static {
        resId = 2131099831;
    }
}
