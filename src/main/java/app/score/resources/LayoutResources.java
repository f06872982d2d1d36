/*
 * Three layout-named int constants; as static final literals, they compile inline.
 */
package app.score.resources;

public final class LayoutResources {
    /**
     * Layout resources
     */
    public static final int LAYOUT_ITEM = 2131492946;
    public static final int LAYOUT_HEADER = 2131493014;
    public static final int LAYOUT_FOOTER = 2131493015;
}
