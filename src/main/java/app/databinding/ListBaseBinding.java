/*
 * Declares the list layout's RecyclerView reference and a slot for a picker item, which a subclass
 * stores through its own setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Written by the subclass setter and not read by this class.
     */
    protected PickerItemsDialogFragment.PickerItem mPickerItem;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
