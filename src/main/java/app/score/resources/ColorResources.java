/*
 * Two color-named int constants, inlined by the compiler where used.
 */
package app.score.resources;

public final class ColorResources {
    /**
     * Color resources
     */
    public static final int COLOR_PRIMARY = 2131100592;
    public static final int COLOR_SECONDARY = 2131100593;
}
