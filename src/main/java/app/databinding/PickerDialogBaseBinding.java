/*
 * Declares the number picker, a loading progress bar and a picker item slot for a picker dialog
 * layout. The constructor only stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment;

public abstract class PickerDialogBaseBinding extends ViewDataBinding {

    public final NumberPicker picker;

    /**
     * Written by the subclass's setPickerItem.
     */
    protected PickerItemsDialogFragment.PickerItem mPickerItem;

    public final ContentLoadingProgressBar progress;

    protected PickerDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberPicker picker
        , ContentLoadingProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
        this.progress = progress;
    }
}
