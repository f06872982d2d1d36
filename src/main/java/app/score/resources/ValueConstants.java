/*
 * Names the ints 0, 5 and 11; code that uses them compiles them inline.
 */
package app.score.resources;

public class ValueConstants {
    public static final int ZERO = 0;
    public static final int FIVE = 5;
    public static final int ELEVEN = 11;
}
