/*
 * Holds the title text view and the TextItem that TitleBinding copies into it on each binding
 * pass.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.items.TextItem;

public abstract class TitleBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleText;
    protected TextItem mViewModel;
    protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
