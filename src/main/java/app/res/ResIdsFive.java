/*
 * Holds two fixed int constants, assigned once in the static initializer.
 */
package app.res;

public final class ResIdsFive {
    public static final int resIdFirst; // = 2132017725
    public static final int resIdSecond; // = 2132017844

    static {
        resIdFirst = 2132017725;
        resIdSecond = 2132017844;
    }
}
