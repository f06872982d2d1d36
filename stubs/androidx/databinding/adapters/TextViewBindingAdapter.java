// Stands in for the androidx.databinding adapters (databinding-adapters), which no registry serves.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** Binding adapters of TextView. */
public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows it (so the cursor of an edit text stays put):
     * plain text is compared by its characters, styled text by equals.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        boolean same = text instanceof Spanned
                ? text.equals(oldText)
                : text != null && text.toString().contentEquals(oldText);
        if (!same) {
            view.setText(text);
        }
    }
}
