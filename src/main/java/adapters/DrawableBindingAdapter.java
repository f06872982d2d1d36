/*
 * Static holder of two adapters that pass a drawable unchanged either to an ImageView's image or
 * to any view's background, where a null drawable clears it.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** android:src and android:background from a binding expression. */
public final class DrawableBindingAdapter {

    private DrawableBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
