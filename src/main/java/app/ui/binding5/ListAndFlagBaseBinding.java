/*
 * Declares the typed views of the avatar and gamer-name screen and the AvatarViewModel slot that a
 * concrete binding fills. A subclass passes each view once through the constructor and implements
 * setViewModel. getViewModel returns whatever that subclass last stored in viewModel, or null
 * before any store.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import app.userprofile.AvatarViewModel;

/**
 * Holds the views of the avatar and gamer-name screen (fragment_edit_game_profile) and its
 * AvatarViewModel; ListAndFlagBinding binds the avatar list and the loading flag.
 */
public abstract class ListAndFlagBaseBinding extends ViewDataBinding {
    public final TextInputEditText inputField;
    public final View dividerBottom;
    public final AppCompatTextView labelField;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView imageIcon;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerList;
    public final TextInputLayout layoutField;
    public final WilliToolbar toolbar;

    /**
     * Written only by subclasses and read by getViewModel without a lock.
     */
    protected AvatarViewModel viewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding. Each view is stored as given, with no
     * null check.
     */
    protected ListAndFlagBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText inputField
            , View dividerBottom
            , AppCompatTextView labelField
            , ContentLoadingProgressBar progressBar
            , AppCompatImageView imageIcon
            , MaterialButton actionButton
            , RecyclerView recyclerList
            , TextInputLayout layoutField
            , WilliToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.dividerBottom = dividerBottom;
        this.labelField = labelField;
        this.progressBar = progressBar;
        this.imageIcon = imageIcon;
        this.actionButton = actionButton;
        this.recyclerList = recyclerList;
        this.layoutField = layoutField;
        this.toolbar = toolbar;
    }

    /**
     * Null is allowed, so an implementation has to handle the model being cleared.
     */
    public abstract void setViewModel(@Nullable AvatarViewModel viewModel);

    @Nullable
    public AvatarViewModel getViewModel() {
        return viewModel;
    }
}
