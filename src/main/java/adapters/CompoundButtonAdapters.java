package adapters;

import android.widget.CompoundButton;

/** android:checked from a binding expression; an unchanged value is not set again. */
public final class CompoundButtonAdapters {

    private CompoundButtonAdapters() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
