/*
 * Two id-named int constants, compiled inline wherever they are referenced.
 */
package app.score.resources;

public final class IdResources {
    /**
     * Id resources
     */
    public static final int ID_TITLE = 2131296470;
    public static final int ID_LIST = 2131296897;
}
