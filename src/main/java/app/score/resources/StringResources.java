/*
 * Three string-named int constants; being static final literals, callers compile them inline.
 */
package app.score.resources;

public final class StringResources {
    /**
     * String resources
     */
    public static final int STRING_TITLE = 2131951656;
    public static final int STRING_SUBTITLE = 2131951680;
    public static final int STRING_ERROR = 2131951707;
}
