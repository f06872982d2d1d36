/*
 * Static binding adapter that passes a drawable unchanged to a view's background; the private
 * constructor blocks instances.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** android:background from a binding expression. */
public final class BackgroundBindingAdapters {

    private BackgroundBindingAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
