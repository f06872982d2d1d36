/*
 * Holds the four views of the card list layout as public final fields, plus the
 * MultiChoiceContainerItem that CardListBinding binds into them. The subclass passes the views it
 * mapped into the constructor and sets viewModel from its setter.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.prediction.items.MultiChoiceContainerItem;

public abstract class CardListBindingBase extends ViewDataBinding {


    public final MaterialCardView cardView;

    public final RecyclerView itemList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Written only by the subclass's setViewModel and read by its executeBindings; it is null
     * until a value is set.
     */
    protected MultiChoiceContainerItem viewModel;

    protected CardListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , RecyclerView itemList
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
