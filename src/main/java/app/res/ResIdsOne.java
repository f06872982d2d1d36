package app.res;

import com.lanrirel.willy.R;

public final class ResIdsOne {
    /** Whether the header shows the sponsor's large image (a bool resource). */
    public static final int resId = R.bool.header_large_image;
}
