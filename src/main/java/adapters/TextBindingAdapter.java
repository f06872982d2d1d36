package adapters;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

/** The app's binding adapters for texts (what the layouts' text expressions compile to). */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /** Sets the text only when it differs, so a rebind keeps the cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && text.toString().contentEquals(old)) return;
        view.setText(text);
    }

    /** As setText; a null text shows nothing. */
    public static void setTextSafe(TextView view, CharSequence text) {
        setText(view, text == null ? "" : text);
    }

    /** The label's icon, at the start of the text. */
    public static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /** An icon after the text (the points' player icon). */
    public static void setCompoundDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /** The text's background shape. */
    public static void setTextDrawable(TextView view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The size in pixels (the models give pixel sizes). */
    public static void setTextSize(TextView view, int px) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
