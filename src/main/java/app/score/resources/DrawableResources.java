/*
 * Two drawable-named int constants, inlined by the compiler where used.
 */
package app.score.resources;

public final class DrawableResources {
    /**
     * Drawable resources
     */
    public static final int DRAWABLE_ICON = 2131165575;
    public static final int DRAWABLE_BADGE = 2131165657;
}
