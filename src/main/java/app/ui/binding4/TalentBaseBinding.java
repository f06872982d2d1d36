/*
 * Base binding for the talent detail layout. It keeps public final references to the layout's
 * views and its included header binding, plus the UnlockPlayerViewModel field that the subclass
 * reads. The constructor only stores what it is given; locating views and binding data are left to
 * the subclass, which must implement setViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.databinding.ToolbarBaseBinding;
import ui.player.UnlockPlayerViewModel;

public abstract class TalentBaseBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    /**
     * An included layout's own binding; the subclass passes invalidation, the lifecycle owner and
     * pending checks on to it.
     */
    public final ToolbarBaseBinding headerBinding;
    public final AppCompatImageView coverImage;
    public final MaterialButton actionButton;
    public final MotionLayout motionRoot;
    public final ContentLoadingProgressBar loadingBar;
    public final AppCompatTextView nameText;
    /**
     * A view found by id, distinct from the binding's root, which in TalentDetailBinding is
     * motionRoot.
     */
    public final View rootView;
    public final NestedScrollView scrollContainer;
    public final Space spacer;
    public final AppCompatTextView titleText;
    /**
     * Null until setViewModel runs.
     */
    protected UnlockPlayerViewModel talentViewModel;

    public abstract void setViewModel(UnlockPlayerViewModel UnlockPlayerViewModel);

    protected TalentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView, ToolbarBaseBinding headerBinding, AppCompatImageView avatarImage, AppCompatTextView nameText, MotionLayout motionRoot, ContentLoadingProgressBar loadingBar, AppCompatImageView coverImage, NestedScrollView scrollContainer, MaterialButton actionButton, Space spacer, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.motionRoot = motionRoot;
        this.loadingBar = loadingBar;
        this.coverImage = coverImage;
        this.scrollContainer = scrollContainer;
        this.actionButton = actionButton;
        this.spacer = spacer;
        this.titleText = titleText;
    }
}
