/*
 * Base binding that holds the card's guideline, title and subtitle views and the LabelValueItem
 * field that CardTextBinding2 reads in executeBindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.prediction.items.LabelValueItem;

public abstract class GuidelineTextBaseBinding extends ViewDataBinding {
    public final Guideline guideline;
    /**
     * Set by CardTextBinding2.setViewModel and null until then.
     */
    protected LabelValueItem viewModel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected GuidelineTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
