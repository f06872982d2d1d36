/*
 * Abstract binding base holding one text view, assigned once in the constructor, and a protected
 * DottedSeparatorWithLabelRecyclableView field that a concrete subclass sets and reads when
 * binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.DottedSeparatorWithLabelRecyclableView;

public abstract class PlayerNameBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    protected DottedSeparatorWithLabelRecyclableView mPlayer;

    protected PlayerNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
