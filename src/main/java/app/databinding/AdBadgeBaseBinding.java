/*
 * Abstract binding base that only stores the card and label a subclass passes, as public final
 * fields that callers reach directly. It declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/** The base of willi_snackbar's binding: the card and its one label. */
public abstract class AdBadgeBaseBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final AppCompatTextView label;

    protected AdBadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
    }
}
