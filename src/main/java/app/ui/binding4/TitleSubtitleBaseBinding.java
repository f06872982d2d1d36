/*
 * Base binding holding a title and a subtitle text view plus the BonusPointsView model field that
 * TitleSubtitleBinding sets in setViewModel and reads in executeBindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.BonusPointsView;

public abstract class TitleSubtitleBaseBinding extends ViewDataBinding {
    /**
     * Null until a model is set.
     */
    protected BonusPointsView viewModel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected TitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
