package app.res;

public final class ResIdsOne {
    /**
     * assigned in the static block, so it is not a compile-time constant and callers read it at
     * runtime
     */
    public static final int resId; // = 2130968581

    static {
        resId = 2130968581;
    }
}
