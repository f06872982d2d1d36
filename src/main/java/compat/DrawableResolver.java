/*
 * Loads a drawable by resource id for a given context through AppCompatResources; both methods
 * give the same result.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** What "@drawable/x" in a binding expression compiles to. */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Only forwards to getDrawable.
     */
    public static Drawable resolveDrawable(Context context, int id) {
        return getDrawable(context, id);
    }
}
