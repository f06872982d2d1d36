/*
 * Abstract binding base for a checkable image row. It keeps the check box, card, image and text
 * views passed in by a subclass constructor, and it holds the TeamCheckableView that the subclass
 * writes into mItem before rebinding. The views are final and set once, so mItem is the only
 * mutable state.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.TeamCheckableView;

public abstract class CheckableImageItemBinding extends ViewDataBinding {
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView textView;
    protected TeamCheckableView mItem;

    /**
     * Parameters arrive in field order; the subclass picks each one out of its bindings array.
     */
    protected CheckableImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , com.google.android.material.card.MaterialCardView card
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.card = card;
        this.imageView = imageView;
        this.textView = textView;
    }
}
