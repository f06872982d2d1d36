/*
 * Abstract binding base holding a team logo image view, a name text view and the TeamInGroupView
 * model. The views are set once in the constructor, and mTeam is written by the subclass setter
 * before each rebind.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.TeamInGroupView;

public abstract class TeamItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    protected TeamInGroupView mTeam;

    protected TeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
    }
}
