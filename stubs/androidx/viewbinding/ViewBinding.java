// Stands in for androidx.viewbinding (the viewbinding library), which no registry serves.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout: it holds the layout's views and its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
