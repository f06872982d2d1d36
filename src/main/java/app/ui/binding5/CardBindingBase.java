/*
 * Keeps the card and its three text views as public final fields, along with the
 * NotificationRecyclableView that CardBinding reads on each binding pass. The three text
 * parameters share a type, so their order (title, subtitle, footer) decides which view gets which
 * string.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.notifications.NotificationRecyclableView;

public abstract class CardBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    protected NotificationRecyclableView mViewModel;
    protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText
        , AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
